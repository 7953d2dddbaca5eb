/*
 * Drives ServiceSettingsActivity under Robolectric as a signed-in member. Each switch is tapped by
 * its visible label, and the test checks that the change lands in the member record from
 * Backend.member, in PreferenceManager2 or in SettingsRepository. open() waits for the view
 * model's memberInfo so the switches show the member's values before any tap. Capture search is
 * checked with and without a granted READ_MEDIA_IMAGES permission. Notification search goes
 * through a dialog whose checkbox must be ticked before its right button.
 */
package kr.co.allabex.allabex.ui.help

import android.Manifest
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity
import kr.co.allabex.allabex.ui.search.capture.CaptureVisionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each service-setting switch stores the setting the auto-search part reads. */
@RunWith(RobolectricTestRunner::class)
class ServiceSettingsTest : AppTest() {

    /**
     * prefs and settings are getters, so they resolve from Koin's GlobalContext on every access
     * rather than holding one instance.
     */
    private val prefs get() = GlobalContext.get().get<PreferenceManager2>()
    private val settings get() = GlobalContext.get().get<SettingsRepository>()
    /**
     * The record is read again on each call, and the !! makes a missing member fail the test at
     * that point.
     */
    private fun member() = Backend.member("test@example.com")!!

    @Before
    fun signIn() = prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)

    private fun open(): ServiceSettingsActivity {
        val activity = Robolectric.buildActivity(ServiceSettingsActivity::class.java).setup().get()
        // open() returns only after memberInfo is non-null, so the switches already reflect the
        // member's record when they are tapped.
        waitUntil { activity.viewModel.memberInfo.value != null }
        return activity
    }

    /** Taps the switch that reads [label], as a person picks a setting by its name, once the last answer has landed. */
    private fun ServiceSettingsActivity.tap(label: String) {
        awaitAnswers()
        // switches walks the view tree depth-first and collects every SwitchCompat. single, with
        // isShown and an exact text match, fails the tap when the label matches no visible switch
        // or more than one.
        fun switches(v: android.view.View): List<SwitchCompat> = (v as? SwitchCompat)?.let { listOf(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { switches(g.getChildAt(it)) } } ?: emptyList()
        switches(window.decorView).single { it.isShown && it.text.toString() == label }.performClick()
    }

    @Test
    fun eachSwitchStoresItsSetting() {
        val activity = open()
        // After each tap the test waits on the stored value that tap should change, so the next
        // tap starts only once the previous write is seen.
        activity.tap("마케팅 정보 수신")
        waitUntil { member().get("ad_agree").asInt == 1 }
        activity.tap("댓글 알림")
        waitUntil { member().get("comment_noti").asInt == 0 }
        activity.tap("푸시 알림")
        waitUntil { member().get("sms").asInt == 0 }
        activity.tap("안심통화 허용")
        // This switch must change both the member record and the local "safeCallReceiveAllow"
        // preference. That preference is read with a default of true, so an unwritten key keeps
        // the wait from passing.
        waitUntil { !member().get("allow_fraud_call").asBoolean && !prefs.readBoolean("safeCallReceiveAllow", true) }
        activity.tap("스팸 번호 알림")
        waitUntil { !member().get("spam_survey").asBoolean && !settings.loadSpamSearchMode() }
        activity.tap("사기 번호 알림")
        waitUntil { !member().get("auto_search").asBoolean && !settings.loadFraudSearchMode() }

        // The permission is granted before this tap. Without it the switch stays off and a stop
        // request is sent instead, as captureSearchStaysOffWithoutStorageAccess shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.tap("캡처 화면 검색")
        assertTrue(settings.loadCaptureSearchMode())
        assertEquals(CaptureVisionService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)

        activity.tap("알림 자동 검색")
        // Idling the main looper lets the dialog posted by the tap appear before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        dialog.findViewById<TextView>(R.id.dialog_btn_right).performClick()
        assertTrue(settings.loadNotiSearchMode())
    }

    @Test
    fun spamSwitchIsOffAndLockedWhileAutoSearchIsOff() {
        // The record is changed before open(), so the screen reads auto_search as false on its
        // first load.
        member().addProperty("auto_search", false)
        val spam = open().findViewById<SwitchCompat>(R.id.switchSpamSearch)
        assertFalse(spam.isEnabled)
        assertFalse(spam.isChecked)
    }

    @Test
    fun notificationSearchNeedsTheAgreementTicked() {
        val activity = open()
        activity.tap("알림 자동 검색")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.dialog_btn_right).performClick()
        // With the checkbox left unticked, the right button leaves the dialog open and the mode
        // off.
        assertTrue(dialog.isShowing)
        assertFalse(settings.loadNotiSearchMode())
    }

    @Test
    fun captureSearchStaysOffWithoutStorageAccess() {
        val activity = open()
        activity.tap("캡처 화면 검색")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(settings.loadCaptureSearchMode())
        assertFalse(activity.findViewById<SwitchCompat>(R.id.switchCaptureSearch).isChecked)
        // Even without access, the tap starts a service intent whose "stop" extra must be true;
        // the false default means a missing extra fails the check.
        assertTrue(shadowOf(activity).nextStartedService.getBooleanExtra("stop", false))
    }
}
