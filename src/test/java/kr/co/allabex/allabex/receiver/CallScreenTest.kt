/*
 * Checks when the call-screen overlay leaves by counting the views that Robolectric's window
 * manager holds. Before each test, the member key and device id are written to the preferences.
 * phoneState sets the telephony state, hands CallReceiver the phone-state broadcast and drains the
 * main looper. A number reported as fraud keeps its overlay through the idle state until its close
 * button is clicked. A number with spam feedback, with spam search switched on, loses its overlay
 * as soon as the call goes idle.
 */
package kr.co.allabex.allabex.receiver

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.View
import android.view.WindowManager
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** How the call-screen warning goes away: a fraud warning when the member closes it, a spam one when the call ends. */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the views attached at that moment rather than a list captured
     * earlier.
     */
    private val overlays get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    @Before
    fun signIn() {
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeString("uniqPUid", "device-1")
    }

    private fun phoneState(state: Int, number: String) {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state)
        CallReceiver().onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", number))
        // Idling runs what the receiver posted to the main looper, so the overlay checks that
        // follow see its effect.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun fraudWarningStaysAfterTheCallUntilClosed() {
        val record = """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cheat_phone":"01099998888","cheat_item":"중고거래"}"""
        GlobalContext.get().get<AllaBexApi>().notifyFraud(Base64.encodeToString(record.toByteArray(), Base64.NO_WRAP)).blockingGet()
        phoneState(TelephonyManager.CALL_STATE_RINGING, "01099998888")
        waitUntil { overlays.isNotEmpty() }
        phoneState(TelephonyManager.CALL_STATE_IDLE, "01099998888")
        // Still exactly one view after the idle state, so the end of the call alone did not remove
        // the fraud warning.
        assertEquals(1, overlays.size)
        // The click on the close button is what must remove it; waitUntil below fails if the view
        // is still attached after ten seconds.
        overlays.single().findViewById<View>(R.id.btn_close_scam).performClick()
        waitUntil { overlays.isEmpty() }
    }

    @Test
    fun spamWarningClosesWhenTheCallEnds() {
        // blockingGet finishes recording the feedback for the number before the call, so the
        // receiver's lookup finds it.
        GlobalContext.get().get<FraudSearchRepository>().fetchFraudFeedback("01033334444", "2", "").blockingGet()
        GlobalContext.get().get<SettingsRepository>().saveSpamSearchMode(true)
        phoneState(TelephonyManager.CALL_STATE_RINGING, "01033334444")
        waitUntil { overlays.isNotEmpty() }
        phoneState(TelephonyManager.CALL_STATE_IDLE, "01033334444")
        waitUntil { overlays.isEmpty() }
    }
}
