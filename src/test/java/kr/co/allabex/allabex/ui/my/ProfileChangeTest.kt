/*
 * Robolectric tests that drive the e-mail, phone and password change screens. Each test fills
 * their input fields and clicks their bound views, then checks the outcome in the Backend member
 * record, a toast, a dialog or a helper text. signIn runs before every test and writes
 * MemberApi.DEMO_KEY under "KeyEncrypted" in the Koin-provided PreferenceManager2. The email and
 * password helpers build each screen through setup() before they type and click, so the screen is
 * fully created when its fields are touched.
 */
package kr.co.allabex.allabex.ui.my

import android.os.Looper
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.ActivityEmailChangeBindingImpl
import kr.co.allabex.allabex.databinding.PwChangeActivityBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.profile.EmailChangeActivity
import kr.co.allabex.allabex.ui.my.profile.PhoneChangeActivity
import kr.co.allabex.allabex.ui.my.profile.PwChangeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The signed-in member changes e-mail, phone and password; the server keeps the new values. */
@RunWith(RobolectricTestRunner::class)
class ProfileChangeTest : AppTest() {

    @Before
    fun signIn() {
        // This runs before every test, so the key is already in preferences when a screen is built
        // and reads it.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    private fun email(text: String): EmailChangeActivity {
        // setup() takes the activity through create, start and resume, so binding exists before
        // any text is set.
        val activity = Robolectric.buildActivity(EmailChangeActivity::class.java).setup().get()
        activity.binding.agreeEdit.setText(text)
        (activity.binding as ActivityEmailChangeBindingImpl).mboundView1.performClick()
        return activity
    }

    @Test
    fun changeEmailIsStoredByTheServer() {
        email("new@example.com")
        // The test passes once the server holds a member under the new address; the old address is
        // not checked.
        waitUntil { Backend.member("new@example.com") != null }
    }

    @Test
    fun emailChangeWhileTheServerIsDownClosesTheProgressAndSaysSo() = serverDown {
        email("new@example.com")
        waitUntil { ShadowToast.getTextOfLatestToast() == "서버와 연결하지 못했습니다. 잠시 후 다시 시도해 주세요." }
        // This passes when the latest dialog is hidden, and also when there is none, because null
        // == true is false.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun malformedEmailShowsHelpTextAndSendsNothing() {
        val activity = email("not-an-address")
        // The help text is read right after the click with no wait, so the screen must set it
        // synchronously.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.helpText_email), activity.binding.emailCheck.text.toString())
        // A fixed pause gives any request that was sent time to reach the server; a wait cannot
        // show that nothing arrived.
        Thread.sleep(300)
        assertEquals(null, Backend.member("not-an-address"))
        // The demo member must still hold its original address.
        assertEquals("test@example.com", Backend.member("test@example.com")?.get("email")?.asString)
    }

    @Test
    fun malformedEmailKeepsTheScreenOpen() {
        val activity = email("not-an-address")
        // Idling the main looper runs any posted finish or startActivity calls before the two
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun smsCodeCountdownGoesOnWhenTheScreenTurns() {
        val screen = Robolectric.buildActivity(PhoneChangeActivity::class.java).setup()
        screen.get().binding!!.phoneInput.setText("01099998888")
        screen.get().binding!!.messageText.performClick()
        // 04:59 is the first value the countdown shows after the code request.
        waitUntil { screen.get().binding!!.authPhoneEditContainer.helperText?.toString() == "04:59" }
        // recreate() rebuilds the activity as a rotation would, and screen.get() returns the new
        // instance from then on.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds after 04:59 the text must read 04:57, so the countdown carries on across the
        // rebuild instead of starting again.
        assertEquals("04:57", screen.get().binding!!.authPhoneEditContainer.helperText?.toString())
    }

    private fun password(old: String, new: String): PwChangeActivity {
        val activity = Robolectric.buildActivity(PwChangeActivity::class.java).setup().get()
        val b = activity.binding as PwChangeActivityBinding
        b.currentPasswordEdit.setText(old)
        b.newPasswordEdit.setText(new)
        // The click goes to titleView, which is the view this screen submits through.
        b.titleView.performClick()
        return activity
    }

    @Test
    fun changePasswordIsStoredAndClosesTheScreen() {
        val activity = password("test1234", "newpassword99")
        // The old password test1234 is the demo member's current one; the screen must also finish
        // after saving.
        waitUntil { Backend.member("test@example.com")!!.get("pw").asString == "newpassword99" }
        waitUntil { activity.isFinishing }
    }

    @Test
    fun shortNewPasswordIsRejectedOnTheScreen() {
        // Both inputs fail here: an empty current password and "short pw" as the new one. Each
        // field gets its own helper text, read without waiting.
        val activity = password("", "short pw")
        assertEquals("잘못된 계정 비밀번호입니다.", activity.binding!!.oldPasswordInputLayout.helperText)
        assertEquals("잘못된 새 비밀번호입니다.", activity.binding!!.newPasswordInputLayout.helperText)
        assertFalse(activity.isFinishing)
        assertEquals("test1234", Backend.member("test@example.com")!!.get("pw").asString)
    }
}
