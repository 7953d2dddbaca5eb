/*
 * Follows a guest from the start screen through the permission agreement into the main activity,
 * then exercises the search home and the bottom tabs. A fraud report is posted to the backend
 * first, so the home's counters have a case to count. Permissions and a line number are set on the
 * shadows before the agree button is pressed. The shown and dialogTexts helpers collect text only
 * from visible views and showing dialogs, so hidden layouts can't satisfy the checks. Tabs that
 * need a login are expected to keep the current destination and raise a dialog whose buttons
 * either close it or open the login screen.
 */
package kr.co.allabex.allabex.ui.main

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import backend.MemberApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import kr.co.allabex.allabex.ui.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** For a guest, the first run without a member, from the agreement to the search home and the tabs. */
@RunWith(RobolectricTestRunner::class)
class GuestFirstRunTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun shown(activity: Activity) = texts(activity.window.decorView, shownOnly = true)

    /**
     * Only dialogs still showing count, so a dialog that has been closed leaves no text in the
     * result.
     */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView, shownOnly = true) }

    /**
     * performIdentifierAction selects the menu item as a tap would; idling runs the navigation it
     * starts.
     */
    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun guestAgreesAndUsesTheSearchHomeAndTheTabs() {
        // A member reported a case earlier, which the home's counters count.
        val json = """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cheat_phone":"01055556666","cheat_item":"중고 거래"}"""
        // Posts a report carrying the demo member's key, the SMS proof, the reported phone and the
        // item.
        post("FraudNotify", json)

        Robolectric.buildActivity(StartActivity::class.java).setup()
        val first = nextScreen()
        assertEquals(PermissionAgreeActivity::class.java.name, first.component!!.className)
        // Grants the permissions the agree step checks for and gives the telephony shadow a line
        // number before the button is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("+821012345678")
        Robolectric.buildActivity(PermissionAgreeActivity::class.java, first).setup().get().binding.btnAgree.performClick()
        val next = nextScreen()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()

        // The search home counts the case (no search has found one, so the prevention counters stay blank) and shows
        // its menus; no update notice comes.
        fun counters() = listOf(R.id.main_cheat_1, R.id.main_cheat_2, R.id.main_cheat_3).map { main.findViewById<TextView>(it).text.toString() }
        // Each pass advances the main looper's clock by 100 ms, so delayed posts run. The counters
        // are expected to read blank, blank, "1": only the posted report counts.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            counters() == listOf("", "", "1") && shown(main).containsAll(listOf("사기 피해", "등록하기", "사기 예방", "가이드", "통계"))
        }
        val update = app.getString(R.string.dialog_title_update_required)
        // The failure message lists the showing dialogs' texts.
        assertTrue(dialogTexts().toString(), update !in dialogTexts())

        // Community and the help center open; chat and My ask for a login, whose button opens the login screen.
        tap(main, R.id.navigation_community)
        assertEquals(R.id.navigation_community, main.navController2.currentDestination!!.id)
        waitUntil { shown(main).contains("응원 한마디") }
        tap(main, R.id.navigation_help_center)
        assertEquals(R.id.navigation_help_center, main.navController2.currentDestination!!.id)
        waitUntil { shown(main).contains("도움이 필요하세요?") }
        tap(main, R.id.navigation_chat)
        // Chat is refused for a guest: the destination stays on the help center.
        assertEquals(R.id.navigation_help_center, main.navController2.currentDestination!!.id)
        assertTrue(dialogTexts().toString(), app.getString(R.string.dialog_main_login_req) in dialogTexts())
        // The left button is pressed here and the right one below, which is expected to open the
        // login screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_left).performClick()
        tap(main, R.id.navigation_my)
        assertTrue(dialogTexts().toString(), app.getString(R.string.dialog_main_login_req) in dialogTexts())
        // Clears queued starts so that nextScreen returns the intent from the right button rather
        // than an earlier one.
        shadowOf(app).clearNextStartedActivities()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        val login = nextScreen()
        assertEquals(LoginSocialActivity::class.java.name, login.component!!.className)
        val loginScreen = Robolectric.buildActivity(LoginSocialActivity::class.java, login).setup().get()
        assertTrue(shown(loginScreen).toString(), shown(loginScreen).any { it.contains("로그인") })
    }
}
