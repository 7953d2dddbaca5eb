/*
 * Checks the help tab: helpTab marks the user as agreed, builds MainActivity, selects the help tab
 * and returns the HelpFragment. A logged-in member's taps on each menu and on each options item
 * are followed through the started-activity queue, which is cleared first so only these taps are
 * read. The delete request's first screen is also built from its intent to check its headers, and
 * a guest's tap on expert sign-up must show the login dialog instead.
 */
package kr.co.allabex.allabex.ui.help

import android.content.Intent
import android.os.Looper
import backend.MemberApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.HelpFragmentBindingImpl
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteActivity
import kr.co.allabex.allabex.ui.help.expert.ExpertRegActivity
import kr.co.allabex.allabex.ui.help.guide.CheatGuideActivity
import kr.co.allabex.allabex.ui.help.main.HelpFragment
import kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The help tab's menus each open their screen and the delete request's first screen. */
@RunWith(RobolectricTestRunner::class)
class HelpMenuTest : AppTest() {

    private fun helpTab(): Pair<MainActivity, HelpFragment> {
        // Written before MainActivity is built, so the flag is already stored when the activity
        // starts.
        GlobalContext.get().get<PreferenceManager2>().writeBoolean("IsUserAgreed", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_help_center, 0)
        // Idling runs the fragment change, so HelpFragment exists when it is searched for.
        shadowOf(Looper.getMainLooper()).idle()
        // Searches two levels (top fragments and their children), and single() fails if
        // HelpFragment is not found exactly once.
        return activity to activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<HelpFragment>().single()
    }

    @Test
    fun eachHelpMenuOpensItsScreen() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val (activity, help) = helpTab()
        // The title ending in "도움이 필요하세요?" shows the fragment has bound its content before the
        // menus are tapped.
        waitUntil { help.binding!!.titleView.text.toString().endsWith("도움이 필요하세요?") }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clears intents started while MainActivity came up, so opened() only returns intents from
        // the taps below.
        app.clearNextStartedActivities()
        fun opened(): Intent = app.nextStartedActivity

        // The generated Impl type exposes the menu layouts as fields.
        val menus = help.binding as HelpFragmentBindingImpl
        menus.deleteRequestLayout.performClick()
        // The intent is kept to build the screen it opens.
        val deleteRequest = opened().also { assertEquals(SelectFraudDeleteActivity::class.java.name, it.component!!.className) }
        // Its first screen shows the headers the home screen stored.
        val select = Robolectric.buildActivity(SelectFraudDeleteActivity::class.java, deleteRequest).setup().get()
        // The delete screen's headers come from data stored by the home screen, so the test waits
        // for both texts instead of checking once.
        waitUntil { texts(select.window.decorView, shownOnly = true).containsAll(listOf("삭제 요청 전 확인해 주세요.", "요청 내용은 검토 후 처리됩니다.")) }
        menus.guideLayout.performClick()
        assertEquals(CheatGuideActivity::class.java.name, opened().component!!.className)
        menus.suggestionLayout.performClick()
        // The inner also checks the class and passes the intent on, so its bbsid can be compared
        // next.
        assertEquals("suggestion", opened().also { assertEquals(ArticleListActivity::class.java.name, it.component!!.className) }.getStringExtra("bbsid"))
        menus.expertRegLayout.performClick()
        assertEquals(ExpertRegActivity::class.java.name, opened().component!!.className)
        menus.statisticsLayout.performClick()
        assertEquals(StatisticsActivity::class.java.name, opened().component!!.className)
        menus.noticeLayout.performClick()
        assertEquals("cheat_notice", opened().also { assertEquals(ArticleListActivity::class.java.name, it.component!!.className) }.getStringExtra("bbsid"))

        // The options items are clicked through the activity's shadow, and each one's intent is
        // read right after.
        shadowOf(activity).clickMenuItem(R.id.menu_terms)
        assertEquals(TermsActivity::class.java.name, opened().component!!.className)
        shadowOf(activity).clickMenuItem(R.id.menu_version_info)
        assertEquals(VersionsActivity::class.java.name, opened().component!!.className)
        shadowOf(activity).clickMenuItem(R.id.menu_oss_license)
        val oss = opened()
        assertEquals(WebViewActivity::class.java.name, oss.component!!.className)
        // The license link must be passed in the link extra as exactly this value.
        assertEquals("https://vendor.example/docs/app/OSSLicenseNoticeAOS.html", oss.getStringExtra("link"))
    }

    @Test
    fun expertSignUpAsksAGuestToLogIn() {
        val help = helpTab().second
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Cleared so the null check below sees only the tap's effect.
        app.clearNextStartedActivities()
        (help.binding as HelpFragmentBindingImpl).expertRegLayout.performClick()
        // Idling lets the dialog show before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // A guest's tap starts no activity.
        assertNull(app.nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_main_login_req),
            dialog.findViewById<android.widget.TextView>(R.id.txt_main).text.toString())
    }
}
