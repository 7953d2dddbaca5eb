/*
 * Checks the main activity's bottom navigation for a logged-in member who has agreed. loggedIn
 * writes the stored key and the agreement flag through the preference manager from Koin before
 * building the activity. Each tab is selected through the menu and checked against the nav
 * controller's current destination and the menu's checked item.
 */
package kr.co.allabex.allabex.ui.main

import android.os.Looper
import backend.MemberApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main shell's five bottom tabs, for a logged-in member. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : AppTest() {

    /**
     * Both preferences are written before setup, so the activity starts with a member who has
     * agreed.
     */
    private fun loggedIn(): MainActivity {
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        prefs.writeBoolean("IsUserAgreed", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tap(activity: MainActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mainOpensOnSearchAndTheFiveTabsSwitch() {
        val activity = loggedIn()
        assertEquals(R.id.navigation_search, activity.navController2.currentDestination!!.id)
        // The list ends on search, so every tab is both entered and left, and search is reached
        // again from another tab.
        for (id in listOf(R.id.navigation_community, R.id.navigation_chat, R.id.navigation_help_center, R.id.navigation_my,
                R.id.navigation_search)) {
            tap(activity, id)
            assertEquals(id, activity.navController2.currentDestination!!.id)
            assertTrue(activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.findItem(id).isChecked)
        }
    }

    @Test
    fun backFromAnotherTabReturnsToSearch() {
        val activity = loggedIn()
        tap(activity, R.id.navigation_community)
        // Back from a tab other than search pops to search instead of finishing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.navigation_search, activity.navController2.currentDestination!!.id)
        assertTrue(!activity.isFinishing)
    }
}
