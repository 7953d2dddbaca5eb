package kr.co.allabex.allabex.ui.my

import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.EmailChangeBinding2
import kr.co.allabex.allabex.databinding.PwChangeActivityBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.profile.EmailChangeActivity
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

/** Jobs 46 and 48: the signed-in member changes e-mail and password; the server keeps the new values. */
@RunWith(RobolectricTestRunner::class)
class ProfileChangeTest : AppTest() {

    @Before
    fun signIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    private fun email(text: String): EmailChangeActivity {
        val activity = Robolectric.buildActivity(EmailChangeActivity::class.java).setup().get()
        activity.binding.agreeEdit.setText(text)
        (activity.binding as EmailChangeBinding2).mboundView1.performClick()
        return activity
    }

    @Test
    fun changeEmailIsStoredByTheServer() {
        email("new@example.com")
        waitUntil { Backend.member("new@example.com") != null }
    }

    @Test
    fun malformedEmailShowsHelpTextAndSendsNothing() {
        val activity = email("not-an-address")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.helpText_email), activity.binding.emailCheck.text.toString())
        Thread.sleep(300)
        assertEquals(null, Backend.member("not-an-address"))
        assertEquals("test@example.com", Backend.member("test@example.com")?.get("email")?.asString)
    }

    private fun password(old: String, new: String): PwChangeActivity {
        val activity = Robolectric.buildActivity(PwChangeActivity::class.java).setup().get()
        val b = activity.binding as PwChangeActivityBinding
        b.currentPasswordEdit.setText(old)
        b.newPasswordEdit.setText(new)
        b.titleView.performClick()
        return activity
    }

    @Test
    fun changePasswordIsStoredAndClosesTheScreen() {
        val activity = password("test1234", "newpassword99")
        waitUntil { Backend.member("test@example.com")!!.get("pw").asString == "newpassword99" }
        waitUntil { activity.isFinishing }
    }

    @Test
    fun shortNewPasswordIsRejectedOnTheScreen() {
        val activity = password("", "short pw")
        assertEquals("잘못된 계정 비밀번호입니다.", activity.binding!!.oldPasswordInputLayout.helperText)
        assertEquals("잘못된 새 비밀번호입니다.", activity.binding!!.newPasswordInputLayout.helperText)
        assertFalse(activity.isFinishing)
        assertEquals("test1234", Backend.member("test@example.com")!!.get("pw").asString)
    }
}
