/*
 * Exercises the safe-call path. Setup signs in, asks the server for a safe call on the first
 * article through FraudSearchRepository, reads the uid of the single contact row this creates, and
 * hands FCMService a push carrying that uid and the requester's number. Ringing from that number
 * makes CallReceiver start SafeCallScreenToastService, whose overlay joins the push's title and
 * content. Going idle starts SafeCallEndService, which marks the contact row ended, while going
 * off-hook stops the screen service. The services are built with Robolectric from the intents the
 * receiver started, because Robolectric only records such starts.
 */
package kr.co.allabex.allabex.receiver

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import com.google.firebase.messaging.RemoteMessage
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.fcm.FCMService
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.autoSearch.normal.SafeCallEndService
import kr.co.allabex.allabex.ui.autoSearch.normal.SafeCallScreenToastService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** A safe-call request announced by push shows the requester on the call screen; hanging up ends it on the server. */
@RunWith(RobolectricTestRunner::class)
class SafeCallTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val requester = "01077776666"
    /**
     * Uid of the contact row created in setup; the push sent to FCMService refers to it.
     */
    private var contactUid = 0

    @Before
    fun signInAndRequestASafeCall() {
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeString("uniqPUid", "device-1")
        val article = Backend.rows("article").first()
        // blockingGet completes the request first, and single below then requires that it left
        // exactly one contact row.
        GlobalContext.get().get<FraudSearchRepository>().fetchSafeCall(article.get("uid").asInt, "call", 1).blockingGet()
        contactUid = Backend.rows("contact").single().get("uid").asInt
        // The push goes straight to onMessageReceived, so the app holds the requester number and
        // contact uid before any call arrives.
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage.Builder("server").setData(mapOf(
            "type" to "fraud_contact_call", "title" to "안심번호 통화 요청", "content" to "사례 문의 전화입니다.",
            "requester_number" to requester, "uid" to contactUid.toString())).build())
    }

    private fun phoneState(state: Int, number: String) {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state)
        CallReceiver().onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", number))
    }

    private fun overlayTexts(): List<String> {
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Only views on screen count, so an overlay that is attached but hidden does not satisfy
        // the checks.
        return Shadow.extract<ShadowWindowManagerImpl>(wm).views.flatMap { texts(it, shownOnly = true) }
    }

    @Test
    fun requesterCallShowsTheRequestAndHangingUpEndsIt() {
        phoneState(TelephonyManager.CALL_STATE_RINGING, requester)
        // nextStartedService takes the oldest recorded start and removes it, so each read sees the
        // following start.
        val screen = shadowOf(app).nextStartedService
        assertEquals(SafeCallScreenToastService::class.java.name, screen.component!!.className)
        Robolectric.buildService(SafeCallScreenToastService::class.java, screen).create().startCommand(0, 1)
        // Title and content of the push joined by a newline, as the overlay shows them.
        assertEquals(true, overlayTexts().contains("안심번호 통화 요청\n사례 문의 전화입니다."))

        phoneState(TelephonyManager.CALL_STATE_IDLE, requester)
        val end = shadowOf(app).nextStartedService
        assertEquals(SafeCallEndService::class.java.name, end.component!!.className)
        Robolectric.buildService(SafeCallEndService::class.java, end).create().startCommand(0, 1)
        // Polls the backend until its single contact row has an ended field.
        waitUntil { Backend.rows("contact").single().has("ended") }
    }

    @Test
    fun answeringTheRequesterCallClosesTheScreen() {
        phoneState(TelephonyManager.CALL_STATE_RINGING, requester)
        val screen = Robolectric.buildService(SafeCallScreenToastService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertEquals(true, overlayTexts().contains("안심번호 통화 요청\n사례 문의 전화입니다."))
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, requester)
        // Answering stops the screen's service; the system then destroys it and its overlay goes.
        assertEquals(SafeCallScreenToastService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        screen.destroy()
        assertEquals(false, overlayTexts().contains("안심번호 통화 요청\n사례 문의 전화입니다."))
    }

    @Test
    fun callFromAnotherNumberShowsNoSafeCallScreen() {
        phoneState(TelephonyManager.CALL_STATE_RINGING, "01012121212")
        // Null means the receiver started no service for a number other than the requester's.
        assertNull(shadowOf(app).nextStartedService)
    }
}
