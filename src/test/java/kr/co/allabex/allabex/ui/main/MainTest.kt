/*
 * Builds the main activity with no member stored and checks that selecting the chat tab does not
 * navigate and instead shows a dialog asking the user to log in. The texts of every dialog shown
 * so far are joined into one string for the check.
 */
package kr.co.allabex.allabex.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main shell's bottom tabs. */
@RunWith(RobolectricTestRunner::class)
class MainTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()


    private fun tap(activity: MainActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutLoginChatAsksToLogIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(activity, R.id.navigation_chat)
        // The destination stays on search, the tab the activity opens on.
        assertEquals(R.id.navigation_search, activity.navController2.currentDestination!!.id)
        val text = ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) }.joinToString("")
        // The joined texts serve as the failure message.
        assertTrue(text, text.contains(app.getString(R.string.dialog_main_login_req)))
    }
}
