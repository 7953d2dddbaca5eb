package kr.co.allabex.allabex.cashbutton

import android.content.Intent
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 81, the feed: the dashboard's FEED tab hosts the feed sections (the offer wall screen has no list to test). */
@RunWith(RobolectricTestRunner::class)
class CashButtonFeedTest : CashButtonTestBase() {

    private fun feedTab(): AvtDashBoardMainActivity {
        val dashboard = Robolectric.buildActivity(AvtDashBoardMainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AvtDashBoardMainActivity::class.java)).setup().get()
        views(dashboard.window.decorView).first { it.tag == BottomTabMenuType.FEED }.performClick()
        return Robolectric.buildActivity(AvtDashBoardMainActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    @Test
    fun theFeedTabShowsItsSectionsAndAsksToAllowAdTracking() {
        mainScreen()
        PrefRepository.Account.ageVerified = true
        val feed = feedTab()
        waitUntil { feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab)?.tabCount == 2 }
        val tabs = feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab)
        assertEquals(listOf("광고 적립", "쇼핑 적립"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // Without an advertising id the device can't be credited: the content list stays empty and asks to allow it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(feed.getString(R.string.zenrovel_string_turn_off_personal_optimization_selection_for_ads),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        fun lists() = views(feed.window.decorView).filterIsInstance<ComplexListView>()
        waitUntil { lists().isNotEmpty() && lists().all { it.status == ComplexListView.ComplexStatus.EMPTY } }
    }

    @Test
    fun withoutAgeVerificationTheFeedTabStaysBare() {
        mainScreen()
        val feed = feedTab()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(views(feed.window.decorView).filterIsInstance<ComplexListView>().isEmpty())
        assertEquals(0, feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab).tabCount)
    }
}
