/*
 * Feeds notifications to NotificationListener and SMS broadcasts to SMSReceiver, then inspects
 * what the app posts through Robolectric's notification manager. Setup signs in, reports a number
 * as fraud, turns notification search on and opens the main screen, whose server answer fills the
 * list of watched packages. A match yields notification 1979, whose content intent opens
 * NotiSearchActivity with one row for the number; an unwatched package yields none. The SMS tests
 * read notification 1973, start SendSpamFeedbackService with its spam action's intent, and check
 * the toast, the stored survey row and the flag on the sender's next SMS.
 */
package kr.co.allabex.allabex.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Typeface
import android.os.Process
import android.service.notification.StatusBarNotification
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Base64
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchActivity
import kr.co.allabex.allabex.ui.autoSearch.normal.SendSpamFeedbackService
import kr.co.allabex.allabex.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A watched app's notification is checked and listed; the SMS alert's spam button reports the sender. */
@RunWith(RobolectricTestRunner::class)
class NotificationScanTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val nm get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Written with dashes while the report stored the bare digits; the tests expect the two to
     * match and expect the row to show this dashed form.
     */
    private val reported = "010-9999-8888"

    @Before
    fun signInAndReport() {
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeString("uniqPUid", "device-1")
        val record = """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cheat_phone":"01099998888","cheat_item":"중고거래"}"""
        GlobalContext.get().get<AllaBexApi>().notifyFraud(Base64.encodeToString(record.toByteArray(), Base64.NO_WRAP)).blockingGet()
        GlobalContext.get().get<SettingsRepository>().saveNotiSearchMode(true)
        // The search home's server answer names the apps to watch.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Blocks until the saved package list contains the package the tests post from; otherwise
        // a notification could arrive before anything is watched.
        waitUntil { GlobalContext.get().get<FraudSearchRepository>().loadNotiSearchPackageNames().contains("com.kakao.talk") }
    }

    @Suppress("DEPRECATION")
    private fun postNotification(pkg: String, text: String, title: CharSequence = "김철수") {
        val n = Notification.Builder(app, "chat").setContentTitle(title).setContentText(text).build()
        // Built by hand because the listener is called directly; only the package, id 1, the
        // notification and the post time carry the test's values.
        val sbn = StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, 0, n, Process.myUserHandle(), System.currentTimeMillis())
        // setupService creates the listener service, and onNotificationPosted is then invoked
        // directly instead of through the system.
        Robolectric.setupService(NotificationListener::class.java).onNotificationPosted(sbn)
    }

    @Test
    fun watchedAppsNotificationWithAReportedNumberOpensTheResultList() {
        postNotification("com.kakao.talk", "이 번호로 입금 후 연락 주세요 $reported")
        var alert: Notification? = null
        // Polls until notification 1979 exists and keeps it in alert for the checks below.
        waitUntil { nm.getNotification(1979)?.also { alert = it } != null }
        assertEquals("알림 피해사례 조회", alert!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // The saved intent of the alert's content intent starts the result list, as tapping the
        // alert would.
        val list = Robolectric.buildActivity(NotiSearchActivity::class.java, shadowOf(alert!!.contentIntent).savedIntent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerview_contact_search)
        // Measuring and laying out gives the RecyclerView a size; without it no child rows are
        // created and getChildAt below returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(reported, rows.getChildAt(0).findViewById<TextView>(R.id.txt_keyword).text.toString())
        assertEquals(app.getString(R.string.noti_search_btn_fraud), rows.getChildAt(0).findViewById<TextView>(R.id.btn_search).text.toString())
    }

    @Test
    fun reportedNumberInAStyledTitleIsChecked() {
        // Messengers often post the sender as styled text, e.g. a bold number.
        val title = SpannableString(reported).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, 0) }
        postNotification("com.kakao.talk", "입금 후 연락 주세요", title)
        var alert: Notification? = null
        waitUntil { nm.getNotification(1979)?.also { alert = it } != null }
        assertEquals("알림 피해사례 조회", alert!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun notificationFromAnUnwatchedAppIsNotChecked() {
        postNotification("com.example.game", "이 번호로 입금 후 연락 주세요 $reported")
        // Nothing here can be polled for, so the test sleeps and idles to give the listener time
        // before asserting that no alert was posted.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, nm.getNotification(1979))
    }

    private fun smsAlert(): Notification {
        // The PDU array and the format extra follow the shape of the SMS_RECEIVED broadcast that
        // the receiver reads.
        val pdu = AutoSearchReceiverTestPdu.smsPdu("01055556666", "대출 상담 받아보세요")
        SMSReceiver().onReceive(app, Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        var alert: Notification? = null
        // Polls until notification 1973 exists and returns it; it is called twice, and each call
        // runs the receiver again for the same sender.
        waitUntil { nm.getNotification(1973)?.also { alert = it } != null }
        return alert!!
    }

    @Test
    fun spamButtonOnTheSmsAlertReportsTheSender() {
        GlobalContext.get().get<SettingsRepository>().saveSpamSearchMode(true)
        // first throws if no action on the alert carries that title.
        val spam = smsAlert().actions.first { it.title == "스팸(SMS 내용 제보)" }

        // startCommand with flags 0 and start id 1 runs the action's service as the system would
        // after the tap.
        Robolectric.buildService(SendSpamFeedbackService::class.java, shadowOf(spam.actionIntent).savedIntent).create().startCommand(0, 1)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("스팸으로 신고되었습니다.", ShadowToast.getTextOfLatestToast())
        // single throws unless exactly one survey row was stored by the report.
        assertEquals("5", Backend.rows("survey").single().get("value").asString)
        assertTrue(nm.getNotification(1973) == null)
        // The sender's next SMS is flagged with the report.
        assertEquals("01055556666 - 스팸 신고가 있습니다.", smsAlert().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}

/** A GSM SMS-DELIVER PDU (no SMSC, UCS-2 body) as the radio hands it over. */
internal object AutoSearchReceiverTestPdu {
    /**
     * Packs the sender's digits two per byte, with the second digit in the high nibble. For
     * example, "01055556666" has 11 digits, so an F pads it to 12, and the first pair "01" becomes
     * 0x10. digitToInt(16) throws on anything but hex digits, so from must hold digits only.
     */
    fun smsPdu(from: String, body: String): ByteArray {
        val digits = if (from.length % 2 == 0) from else from + "F"
        val addr = ByteArray(digits.length / 2) { i -> (digits[2 * i + 1].digitToInt(16) shl 4 or digits[2 * i].digitToInt(16)).toByte() }
        // Each char of the body becomes two bytes, big-endian; the byte length must fit in one
        // byte, since toByte keeps only the low eight bits.
        val ud = body.toByteArray(Charsets.UTF_16BE)
        // The length byte counts the digits of from, not the bytes of addr.
        return byteArrayOf(0, 4, from.length.toByte(), 0x81.toByte()) + addr +
            byteArrayOf(0, 8, 0x62, 0x21, 0x71, 0x21, 0x43, 0, 0, ud.size.toByte()) + ud
    }
}
