package kr.co.allabex.allabex.cashbutton

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.Config

/** Job 81, the feed: the dashboard's FEED tab hosts the feed sections, listed for the device's advertising id. */
@RunWith(RobolectricTestRunner::class)
class CashButtonFeedTest : CashButtonTestBase() {

    private fun feedTab(): AvtDashBoardMainActivity {
        val dashboard = Robolectric.buildActivity(AvtDashBoardMainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AvtDashBoardMainActivity::class.java)).setup().get()
        views(dashboard.window.decorView).first { it.tag == BottomTabMenuType.FEED }.performClick()
        return Robolectric.buildActivity(AvtDashBoardMainActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    /** On a phone-sized screen: the default test screen leaves the feed no room under the dashboard's tiles. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theFeedTabShowsTheServersItemsForTheDevicesAdvertisingId() {
        mainScreen()
        PrefRepository.Account.ageVerified = true
        val feed = feedTab()
        waitUntil { feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab)?.tabCount == 2 }
        val tabs = feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab)
        assertEquals(listOf("광고 적립", "쇼핑 적립"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // The advertising id reaches the server, and the content list draws the server's items.
        waitUntil { user().adid.isNotEmpty() }
        assertEquals(PrefRepository.Account.adid, user().adid)
        fun rows() = views(feed.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.sumOf { it.childCount }
        waitUntil { rows() > 0 && texts(feed.window.decorView, shownOnly = true).any { it.startsWith("오늘의 소식") } }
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
