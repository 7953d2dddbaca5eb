/*
 * Walks a member through FraudVerifyActivity's navigation graph against the test backend.
 * reportCase posts a FraudNotify case and returns its article uid. start opens the activity and
 * waits for the first destination, and answer drives the spoken script and the checklist. step
 * finds the current fragment as the nav host's primary navigation fragment, and binding fetches
 * that fragment's data binding, so both must be called again after each navigation. Each test then
 * checks the article row's fraud_verification_state: checking after an accepted recording, standby
 * when a short take or an empty checklist stops the flow, and rejected after a no answer.
 */
package kr.co.allabex.allabex.ui.verification

import android.view.View
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import backend.Backend
import backend.MemberApi
import java.io.File
import java.time.Duration
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.FragmentFraudVerify2Binding
import kr.co.allabex.allabex.databinding.FragmentFraudVerify1BindingImpl
import kr.co.allabex.allabex.databinding.FraudVerify4Binding
import kr.co.allabex.allabex.databinding.FraudVerifyBinding
import kr.co.allabex.allabex.databinding.FragmentFraudVerifyCompleteBinding
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A member verifies the fraud case they reported (script read aloud, checklist, recording upload, close). */
@RunWith(RobolectricTestRunner::class)
class FraudVerifyTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The member reports a case on the server (FraudNotify), which then waits for verification. */
    private fun reportCase(): Int {
        // The same DEMO_KEY is stored locally and sent as member_key, tying the posted case to the
        // member the screen later runs as.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val json = """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cellphone":"01077778888","cheat_item":"중고 거래"}"""
        post("FraudNotify", json)
        // Takes the new case to be the last article row; state() later looks it up by this uid.
        return Backend.rows("article").last().get("uid").asInt
    }

    /** Started as the main screen's verify action starts it, with no extras. */
    private fun start(): FraudVerifyActivity {
        val activity = Robolectric.buildActivity(FraudVerifyActivity::class.java, Intent(app, FraudVerifyActivity::class.java)).setup().get()
        // Returns only once the nav controller sits on verifyFragment1, so callers can safely cast
        // step to VerifyTtsFragment.
        waitUntil { activity.findNavController.currentDestination?.id == R.id.verifyFragment1 }
        return activity
    }

    /**
     * Both !! require a nav host with a primary navigation fragment; the answer changes with every
     * navigation, so it is looked up fresh on each call.
     */
    private fun step(activity: FraudVerifyActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The type argument is unchecked: naming the wrong binding class fails with a
     * ClassCastException where the result is used.
     */
    private fun <T : ViewDataBinding> binding(activity: FraudVerifyActivity): T = DataBindingUtil.getBinding(step(activity).requireView())!!

    /**
     * first throws if no article row has this uid; the state comes back as a plain string.
     */
    private fun state(uid: Int) = Backend.rows("article").first { it.get("uid").asInt == uid }.get("fraud_verification_state").asString

    /** Steps 1-2: the opening script is read aloud, then every checklist question gets the answer given and is sent. */
    private fun answer(activity: FraudVerifyActivity, yes: Boolean) {
        val first = step(activity) as VerifyTtsFragment
        // The speech engine reports ready (Robolectric's engine never calls back by itself).
        shadowOf(first.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("지금부터 피해 사실 확인을 시작합니다.", shadowOf(first.tts).lastSpokenText)
        // A tap on the first step's container moves on to the checklist.
        binding<FragmentFraudVerify1BindingImpl>(activity).container.performClick()
        waitUntil { activity.findNavController.currentDestination?.id == R.id.verifyFragment2 }
        val list = binding<FraudVerifyBinding>(activity).recyclerView
        // The rows come from the list's adapter after navigation, so the wait needs exactly three
        // laid-out rows before answering.
        waitUntil { list.childCount == 3 }
        // Every row gets the same choice; mixed answers are not exercised.
        for (i in 0 until list.childCount) list.getChildAt(i).findViewById<RadioButton>(if (yes) R.id.radio_yes else R.id.radio_no).performClick()
        binding<FragmentFraudVerify2Binding>(activity).btnSubmit.performClick()
    }

    @Test
    fun verifiesACaseEndToEnd() {
        val uid = reportCase()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = start()
        answer(activity, yes = true)
        // All yes: the server asks for the recording step.
        waitUntil { activity.findNavController.currentDestination?.id == R.id.verifyFragment3 }
        val recording = step(activity) as FraudVerify3Fragment
        recording.binding!!.titleText.performClick()
        // 21 seconds of main-looper time pass between the start and stop taps; the refusal test
        // lets only 5 pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        // The microphone's output (Robolectric's MediaRecorder writes none).
        File(recording.viewModel.mOutputFilePath!!).writeBytes(ByteArray(2048) { it.toByte() })
        // The second tap on the same view stops the take.
        recording.binding!!.titleText.performClick()
        // The right button reading the ok string marks the confirm dialog apart from any earlier
        // one.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btn_right)?.text == app.getString(R.string.ok) }
        // The dialog reads top to bottom: its title, its message, then its two buttons.
        val dialog = ShadowDialog.getLatestDialog()
        waitUntilTopToBottom(dialog, R.id.txt_title, R.id.txt_main, R.id.btn_left, R.id.btn_right)
        dialog.findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil { activity.findNavController.currentDestination?.id == R.id.verifyFragment4 }
        // Confirming moves the case to checking with exactly one verification file attached.
        assertEquals("checking", state(uid))
        assertEquals(1, Backend.rows("article").first { it.get("uid").asInt == uid }.getAsJsonArray("verification_files").size())
        binding<FraudVerify4Binding>(activity).titleText.performClick()
        waitUntil { activity.findNavController.currentDestination?.id == R.id.verifyFragmentComplete }
        // No other case waits for verification, so closing ends the screen.
        binding<FragmentFraudVerifyCompleteBinding>(activity).titleText!!.performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aRecordingUnderTwentySecondsIsRefused() {
        val uid = reportCase()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = start()
        answer(activity, yes = true)
        waitUntil { activity.findNavController.currentDestination?.id == R.id.verifyFragment3 }
        val recording = step(activity) as FraudVerify3Fragment
        recording.binding!!.titleText.performClick()
        // Only 5 seconds pass before the stop tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        recording.binding!!.titleText.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_main)?.text == app.getString(R.string.verify_rec_retry_main) }
        // The notice reads top to bottom: its title, its message, then its button.
        waitUntilTopToBottom(ShadowDialog.getLatestDialog(), R.id.txt_title, R.id.txt_main, R.id.btn_ok)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        // Back to a fresh take; nothing was uploaded.
        waitUntil { recording.binding!!.titleText.text == "녹음 시작" }
        // standby is the state reportCase leaves, so the short take changed nothing on the server.
        assertEquals("standby", state(uid))
    }

    @Test
    fun aNoAnswerSkipsTheRecordingAndLeavesTheCaseUnverified() {
        val uid = reportCase()
        val activity = start()
        answer(activity, yes = false)
        // A no asks again first; going on sends the answers.
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_right) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil { activity.findNavController.currentDestination?.id == R.id.verifyFragment4 }
        // With no recording step, the no answers alone set the case to rejected.
        assertEquals("rejected", state(uid))
    }

    @Test
    fun unansweredQuestionsAreNotSent() {
        val uid = reportCase()
        val activity = start()
        // Skips answer(): the first step is passed without onInit, and no checklist row is chosen
        // before submit.
        binding<FragmentFraudVerify1BindingImpl>(activity).container.performClick()
        waitUntil { activity.findNavController.currentDestination?.id == R.id.verifyFragment2 }
        binding<FragmentFraudVerify2Binding>(activity).btnSubmit.performClick()
        // Idling runs what the submit posted, so the warning toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.warn_verify_survey_check), ShadowToast.getTextOfLatestToast())
        // The screen stays on verifyFragment2 and the case keeps standby, so nothing was sent.
        assertEquals(R.id.verifyFragment2, activity.findNavController.currentDestination?.id)
        assertEquals("standby", state(uid))
    }
}
