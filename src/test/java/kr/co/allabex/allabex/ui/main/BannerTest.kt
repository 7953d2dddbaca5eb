/*
 * Checks the entry banner dialog shown on opening the main activity and the end banner activity
 * shown on leaving it. enterBanner looks the banner up among the main activity's fragments and
 * returns null when none was added. The second-launch checks expect that a banner already shown or
 * closed is not shown to another MainActivity built later in the same test.
 */
package kr.co.allabex.allabex.ui.main

import android.view.View
import backend.Backend
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The entry banner on opening the main screen and the end banner on leaving it. */
@RunWith(RobolectricTestRunner::class)
class BannerTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun enterBanner(main: MainActivity): EnterBannerFullscreenDialog? {
        // The lambda commits pending fragment transactions and always answers true, so the dialog
        // fragment, if one was added, is attached before the lookup.
        waitUntil { main.supportFragmentManager.executePendingTransactions(); true }
        return main.supportFragmentManager.fragments.filterIsInstance<EnterBannerFullscreenDialog>().firstOrNull()
    }

    @Test
    fun enterBannerShowsAndOpensItsLink() {
        val banner = enterBanner(mainFromStart())!!
        assertTrue(banner.dialog!!.isShowing)
        banner.requireView().findViewById<View>(R.id.fullscreenImage).performClick()
        val page = nextScreen()
        assertEquals(DialogWebViewActivity::class.java.name, page.component!!.className)
        // The image's link is the backend's base URL plus the notice path, passed in the "link"
        // extra.
        assertEquals(Backend.baseUrl() + "notice/enter1", page.getStringExtra("link"))
    }

    @Test
    fun enterBannerIsNotShownAgainWithinItsTimeLimit() {
        // Closes the banner with its close button; a second main activity must then find no
        // banner.
        enterBanner(mainFromStart())!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(null, enterBanner(again))
    }

    @Test
    fun leavingShowsTheEndBannerOnce() {
        val main = mainFromStart()
        // Dismisses the entry banner if one came, so the back press reaches the activity; ?.
        // allows for no banner.
        enterBanner(main)?.dismiss()
        main.onBackPressedDispatcher.onBackPressed()
        val end = nextScreen()
        assertEquals(EndBannerActivity::class.java.name, end.component!!.className)
        assertTrue(main.isFinishing)
        // Builds the end banner from the very intent the main activity started.
        val banner = Robolectric.buildActivity(EndBannerActivity::class.java, end).setup().get()
        banner.binding.bannerImage.performClick()
        // Tapping the banner image starts some activity; only that one was started is checked.
        assertNotEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(banner.isFinishing)
        // Shown: not again before the server's re-exposure time has passed.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.onBackPressedDispatcher.onBackPressed()
        // The second main activity's back press starts no activity, so no end banner comes.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
