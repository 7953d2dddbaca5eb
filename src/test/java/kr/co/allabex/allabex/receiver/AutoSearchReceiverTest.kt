/*
 * Reports a number to the fake server before each test, then hands CallReceiver and SMSReceiver
 * the broadcasts a ringing call or an incoming SMS brings. A hit shows up as a view added through
 * the WindowManager shadow, or as a posted notification. A miss, or a call without a number,
 * leaves the window manager empty. smsPdu builds the raw message bytes the SMS broadcast carries.
 */
package kr.co.allabex.allabex.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.WindowManager
import backend.MemberApi
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** A call or SMS from a reported number is searched automatically and the member is warned. */
@RunWith(RobolectricTestRunner::class)
class AutoSearchReceiverTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val reported = "01099998888"

    @Before
    fun signInAndReport() {
        // Signs in with the demo key and stores a device id before the report is made.
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeString("uniqPUid", "device-1")
        // The report is JSON holding the member key, the proof fields from smsProof, the reported
        // number and the item.
        val record = """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cheat_phone":"$reported","cheat_item":"중고거래"}"""
        // The API takes the record Base64-encoded without line breaks, and blockingGet makes the
        // report land before any test starts.
        GlobalContext.get().get<AllaBexApi>().notifyFraud(Base64.encodeToString(record.toByteArray(), Base64.NO_WRAP)).blockingGet()
    }

    @Test
    fun ringingCallFromReportedNumberShowsTheCallScreen() {
        // The receiver is given the state change directly, and the shadow's call state is set to
        // ringing to match it.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING)
        CallReceiver().onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", reported))
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The call screen counts as shown once any view has been added to the window manager.
        waitUntil { Shadow.extract<ShadowWindowManagerImpl>(wm).views.isNotEmpty() }
    }

    @Test
    fun smsFromReportedNumberPostsAWarning() {
        val pdu = smsPdu(reported, "입금 부탁드립니다")
        // The PDU goes in the pdus extra with format 3gpp, as SMS_RECEIVED broadcasts carry them.
        SMSReceiver().onReceive(app, Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        val nm = app.getSystemService(NotificationManager::class.java)
        waitUntil { shadowOf(nm).allNotifications.isNotEmpty() }
    }

    @Test
    fun ringingCallFromUnreportedNumberShowsNoScreen() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING)
        CallReceiver().onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", "01011112222"))
        // The search answered "nothing found" (screen type 0) once the type is stored.
        waitUntil { GlobalContext.get().get<FraudSearchRepository>().loadScreenType() == 0 }
        // Pending main-thread work then runs, so any screen about to be added is added before the
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(wm).views.isEmpty())
    }

    @Test
    fun callWithoutNumberStartsNothing() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING)
        CallReceiver().onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        // With no stored type to wait on, a fixed sleep gives background work time before the main
        // looper is idled.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(wm).views.isEmpty())
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, UCS-2 body) as the radio hands it over. */
    private fun smsPdu(from: String, body: String): ByteArray {
        // Odd-length numbers get a trailing F so the digits fill whole bytes; 01099998888 has 11
        // digits and becomes 12, or six bytes.
        val digits = if (from.length % 2 == 0) from else from + "F"
        // Each byte holds a digit pair with the second digit in the high nibble, so "01" becomes
        // 0x10.
        val addr = ByteArray(digits.length / 2) { i -> (digits[2 * i + 1].digitToInt(16) shl 4 or digits[2 * i].digitToInt(16)).toByte() }
        // The body takes two bytes per character, so 입금 부탁드립니다, nine characters, is 18 bytes.
        val ud = body.toByteArray(Charsets.UTF_16BE)
        // The address length byte counts the real digits, 11 here, not the padding; the last
        // header byte is the body's byte count, of which toByte keeps the low 8 bits.
        return byteArrayOf(0, 4, from.length.toByte(), 0x81.toByte()) + addr +
            byteArrayOf(0, 8, 0x62, 0x21, 0x71, 0x21, 0x43, 0, 0, ud.size.toByte()) + ud
    }
}
