package kr.co.allabex.allabex.cashbutton

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.DashboardItemView
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.FeedViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The feed: the dashboard's FEED tab hosts the feed sections, listed for the device's advertising id. */
@RunWith(RobolectricTestRunner::class)
class CashButtonFeedTest : CashButtonTestBase() {

    private fun feedTab(): ActivityController<AvtDashBoardMainActivity> {
        val dashboard = Robolectric.buildActivity(AvtDashBoardMainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AvtDashBoardMainActivity::class.java)).setup().get()
        views(dashboard.window.decorView).first { it.tag == BottomTabMenuType.FEED }.performClick()
        return Robolectric.buildActivity(AvtDashBoardMainActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
    }

    /** The feed tab opened from the main screen by a user who passed the age check. */
    private fun ageVerifiedFeedTab(): ActivityController<AvtDashBoardMainActivity> {
        mainScreen()
        PrefRepository.Account.ageVerified = true
        return feedTab()
    }

    /** The feed's lists shown (not the pager's list of lists). */
    private fun lists(feed: AvtDashBoardMainActivity) =
        views(feed.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown && views(it).none { v -> v !== it && v is RecyclerView } }

    /** The row of the feed whose title is [title], every row of the lists laid out. */
    private fun row(feed: AvtDashBoardMainActivity, title: String): View? =
        lists(feed).flatMap { list -> (0 until rows(list)).map { list.getChildAt(it) } }.firstOrNull { title in texts(it) }

    /** On a phone-sized screen: the default test screen leaves the feed no room under the dashboard's tiles. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theFeedTabShowsTheServersItemsForTheDevicesAdvertisingId() {
        val feed = ageVerifiedFeedTab().get()
        waitUntil { feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab)?.tabCount == 2 }
        val tabs = feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab)
        assertEquals(listOf("광고 적립", "쇼핑 적립"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // The advertising id reaches the server, and the content list draws the server's items.
        waitUntil { user().adid.isNotEmpty() }
        assertEquals(PrefRepository.Account.adid, user().adid)
        fun rows() = views(feed.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.sumOf { it.childCount }
        waitUntil { rows() > 0 && texts(feed.window.decorView, shownOnly = true).any { it.startsWith("오늘의 소식") } }
    }

    /**
     * Scrolled to its end, each list draws every ad once: the content list, longer than a page, loads its next page, and
     * neither list starts over from its first page.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun scrolledToTheEndEachListDrawsEveryAdOnce() {
        val feed = ageVerifiedFeedTab().get()
        fun list(prefix: String) =
            lists(feed).firstOrNull { list -> (0 until list.childCount).any { i -> texts(list.getChildAt(i)).any { it.startsWith(prefix) } } }
        fun scrolledToTheEnd(prefix: String, count: Int): List<String> {
            waitUntil { list(prefix) != null }
            fun drawn() = list(prefix)!!.let { l -> (0 until rows(l)).flatMap { texts(l.getChildAt(it)) }.filter { it.startsWith(prefix) } }
            repeat(3) {
                list(prefix)!!.scrollBy(0, 100_000)
                later()
                // The next page arrives; past the last one, a repeat would arrive as quickly.
                waitUntil { drawn().size >= count }
                Thread.sleep(500)
                later()
            }
            return drawn()
        }
        assertEquals((1..25).map { "오늘의 소식 $it" }, scrolledToTheEnd("오늘의 소식", 25))
        feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab).getTabAt(1)!!.select()
        assertEquals((1..8).map { "쇼핑 특가 $it" }, scrolledToTheEnd("쇼핑 특가", 8))
    }

    @Test
    fun withoutAgeVerificationTheFeedTabStaysBare() {
        mainScreen()
        val feed = feedTab().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(views(feed.window.decorView).filterIsInstance<ComplexListView>().isEmpty())
        assertEquals(0, feed.findViewById<TabLayout>(R.id.avt_cp_feed_tab).tabCount)
    }

    /**
     * A reward (CPA) row is joined in the feed's own view: the server credits its reward, and back on the dashboard the
     * cash tile shows it. A click (CPC) row opens its click URL and earns nothing.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRewardRowIsJoinedInTheFeedViewAndItsCashShownWhileAClickRowOpensItsUrl() {
        val controller = ageVerifiedFeedTab()
        val feed = controller.get()
        waitUntil { row(feed, "오늘의 소식 3") != null }
        fun cashTile() = views(feed.window.decorView).filterIsInstance<DashboardItemView>().first { it.itemType == DashboardItemType.DEFAULT_CASH }
        assertEquals(listOf("내 포인트", "0"), texts(cashTile()))

        row(feed, "오늘의 소식 1")!!.performClick()
        val click = shadowOf(feed).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, click.action)
        assertTrue(click.dataString!!.endsWith("feed/landing?adId=content-1"))
        assertEquals(0, user().cash)

        row(feed, "오늘의 소식 3")!!.performClick()
        val opened = shadowOf(feed).nextStartedActivity
        assertEquals(FeedViewActivity::class.java.name, opened.component!!.className)
        controller.pause()
        val view = Robolectric.buildActivity(FeedViewActivity::class.java, opened).setup().get()
        val web = view.findViewById<WebView>(R.id.avt_cp_fva_webview)
        // The participation answers with the ad's landing page, opened under the ad's title; the reward is credited.
        waitUntil { shadowOf(web).lastLoadedUrl?.endsWith("feed/landing?adId=content-3") == true }
        assertTrue("오늘의 소식 3" in texts(view.window.decorView, shownOnly = true))
        assertEquals(2, user().cash)
        // Back asks the ad's participation URL and closes the view once the server answers.
        view.onBackPressed()
        waitUntil { view.isFinishing }

        controller.resume()
        waitUntil { texts(cashTile()) == listOf("내 포인트", "2") }
        // The joined row shows itself joined in place of its reward.
        waitUntil { row(feed, "오늘의 소식 3")?.findViewById<View>(R.id.reward_participated_container)?.isShown == true }
        assertFalse(row(feed, "오늘의 소식 3")!!.findViewById<View>(R.id.reward_container)!!.isShown)
    }
}
