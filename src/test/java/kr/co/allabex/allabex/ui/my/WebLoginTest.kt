/*
 * Two Robolectric tests of the web-login screens, each signed in with the demo member key. The
 * first reads the URL and the Authorization header last given to the activity's WebView, then
 * clicks menu_web_login_log and expects LoginLogActivity to start. The second posts two
 * MemberCheck logins to the server and expects the log list to show both.
 */
package kr.co.allabex.allabex.ui.my

import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.webLogin.LoginLogActivity
import kr.co.allabex.allabex.ui.my.webLogin.WebLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web-login (OTP) page opens with the member's key, and its menu opens the login log. */
@RunWith(RobolectricTestRunner::class)
class WebLoginTest : AppTest() {

    @Before
    fun signIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    @Test
    fun otpPageCarriesTheMembersKeyAndTheMenuOpensTheLog() {
        val activity = Robolectric.buildActivity(WebLoginActivity::class.java).setup().get()
        val web = shadowOf(activity.binding.webView)
        assertEquals("https://service.example/alliance/otp_generator/otp_generator.php", web.lastLoadedUrl)
        // lastAdditionalHttpHeaders holds the headers passed with the last load, so the key must
        // go as a header; the URL above carries none.
        assertEquals(MemberApi.DEMO_KEY, web.lastAdditionalHttpHeaders["Authorization"])
        shadowOf(activity).clickMenuItem(R.id.menu_web_login_log)
        assertEquals(LoginLogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginLogListsEveryLoginAttempt() {
        // A failed and a successful login on the server, from another device.
        for (pw in listOf("wrong-pw", "test1234")) {
            val json = """{"id":"test@example.com","pw":"$pw","phone_app_version":"3.7.3"}"""
            // Both attempts are posted directly to the server, the wrong password and then the
            // right one.
            post("MemberCheck", json)
        }
        val activity = Robolectric.buildActivity(LoginLogActivity::class.java).setup().get()
        // Exactly two rows are expected, one per attempt, whatever its outcome.
        waitUntil { activity.binding.recyclerView.adapter!!.itemCount == 2 }
    }
}
