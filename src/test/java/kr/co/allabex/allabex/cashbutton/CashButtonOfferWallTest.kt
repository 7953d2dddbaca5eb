/*
 * Drives the cash button's offer wall through Robolectric, from the main screen's button to the
 * dashboard, then its offer wall tile, then the list that tile opens. Each screen is built by hand
 * from the intent the screen before it started, so it is reached the way a tap reaches it. rows
 * flattens each laid-out list row into its non-empty texts, and expectRows polls until they match
 * before asserting. The tests read the list as drawn, section titles with counts and then ad rows,
 * and check the fake server's history and the user's cash after taking part.
 */
package kr.co.allabex.allabex.cashbutton

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.cashbutton.CashButtonServer
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.DashboardItemView
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The dashboard's OFFERWALL tab: the server's offer walls by tab and section, one ad's screen and taking part. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CashButtonOfferWallTest : CashButtonTestBase() {

    /** The dashboard's offer wall tile, as a person reaches it from the cash button. */
    private fun offerWallTab(): AvtDashBoardMainActivity {
        // mainScreen waits for the cash button layout, so the click here lands on a view that
        // exists.
        val main = mainScreen()
        main.cashButtonLayout!!.performClick()
        // Robolectric records started activities without running them, so the intent the click
        // recorded is built into the dashboard here, and setup brings it to resumed.
        val dashboard = Robolectric.buildActivity(AvtDashBoardMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun tiles() = views(dashboard.window.decorView).filterIsInstance<DashboardItemView>()
        // The tiles need not be drawn at once, so the click waits until an offer wall tile is in
        // the view tree.
        waitUntil { tiles().any { it.itemType == DashboardItemType.DEFAULT_OFFERWALL } }
        tiles().first { it.itemType == DashboardItemType.DEFAULT_OFFERWALL }.performClick()
        // The tile starts the same dashboard activity class again; that second instance is the one
        // the tests read the offer wall list from.
        return Robolectric.buildActivity(AvtDashBoardMainActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    private fun rows(activity: Activity): List<String> {
        // With no list in the activity yet, an empty list comes back, which keeps waitUntil
        // polling instead of failing.
        val recycler = activity.findViewById<RecyclerView>(R.id.cb_offerwall_recycler) ?: return emptyList()
        // Views added after the first layout are laid out at the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Only attached children are read, and each becomes its non-empty texts joined by single
        // spaces, e.g. "앱 설치하고 캐시 받기 +30 설치하기" for title, reward and button.
        return (0 until recycler.childCount).map { texts(recycler.getChildAt(it)).filter { t -> t.isNotEmpty() }.joinToString(" ") }
    }

    /** Waits for the rows, then compares them (so a mismatch shows what was drawn). */
    private fun expectRows(activity: Activity, expected: List<String>) {
        // A timeout is swallowed so that the assertEquals below reports the expected and the drawn
        // rows instead of a bare wait failure.
        runCatching { waitUntil { rows(activity) == expected } }
        assertEquals(expected, rows(activity))
    }

    /**
     * Taps the first TextView in the tree whose text equals the label exactly; if there is none,
     * first throws NoSuchElementException.
     */
    private fun tap(activity: Activity, text: String) = views(activity.window.decorView)
        .first { it is TextView && it.text.toString() == text }.performClick()

    @Test
    fun theTabsCutTheServersListAndASectionTitleFoldsItsSection() {
        val tab = offerWallTab()
        val all = listOf("추천 적립 (1)", "설치하고 적립 (1)", "앱 설치하고 캐시 받기 +30 설치하기",
            "참여하고 적립 (2)", "설문 참여 +20 설문하기", "참여하고 캐시 받기 +50 참여하기")
        expectRows(tab, all)
        // Choosing a tab leaves only that tab's section, keeping its title and count.
        tap(tab, "참여형")
        expectRows(tab, listOf("참여하고 적립 (2)", "설문 참여 +20 설문하기", "참여하고 캐시 받기 +50 참여하기"))
        // Its title folds the section, and a second tap opens it again.
        tab.findViewById<RecyclerView>(R.id.cb_offerwall_recycler).getChildAt(0).performClick()
        expectRows(tab, listOf("참여하고 적립 (2)"))
        tab.findViewById<RecyclerView>(R.id.cb_offerwall_recycler).getChildAt(0).performClick()
        expectRows(tab, listOf("참여하고 적립 (2)", "설문 참여 +20 설문하기", "참여하고 캐시 받기 +50 참여하기"))
        // The server orders by reward on the sort's request.
        tap(tab, "캐시 많은 순")
        // The +50 ad now comes ahead of the +20 one.
        expectRows(tab, listOf("참여하고 적립 (2)", "참여하고 캐시 받기 +50 참여하기", "설문 참여 +20 설문하기"))
        tap(tab, "설치형")
        expectRows(tab, listOf("설치하고 적립 (1)", "앱 설치하고 캐시 받기 +30 설치하기"))
    }

    @Test
    fun anAdOpensItsScreenAndTakingPartPaysAndMovesItToTheCompleted() {
        val tab = offerWallTab()
        // All six rows must be attached before child 5, the last ad row, can be tapped.
        waitUntil { rows(tab).size == 6 }
        tab.findViewById<RecyclerView>(R.id.cb_offerwall_recycler).getChildAt(5).performClick()
        // The ad screen is started for a result, and its intent is kept so the result can be
        // handed back later.
        val opened = shadowOf(tab).nextStartedActivityForResult
        val ad = Robolectric.buildActivity(OfferWallViewActivity::class.java, opened.intent).setup().get()
        waitUntil { texts(ad.window.decorView).contains("참여하고 캐시 받기") }
        // Cash is read before the tap, so the payment is checked as a difference of exactly 50.
        val before = user().cash
        tap(ad, "참여하기")
        waitUntil { texts(ad.window.decorView).contains("50캐시가 적립됐어요.") }
        assertEquals(before + 50, user().cash)
        // The user's history on the server ends with an entry named after the ad.
        assertEquals("참여하고 캐시 받기", CashButtonServer.history(user().userID).last().get("text").asString)
        val result = shadowOf(ad)
        // Hands the ad screen's result code and intent back to the offer wall, as the system would
        // on return.
        shadowOf(tab).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        // After taking part, the +50 ad leaves its section, whose count drops from 2 to 1, and
        // moves under a completed section with its button text changed.
        expectRows(tab, listOf("추천 적립 (1)", "설치하고 적립 (1)", "앱 설치하고 캐시 받기 +30 설치하기",
            "참여하고 적립 (1)", "설문 참여 +20 설문하기", "적립완료 및 참여 불가 (1)", "참여하고 캐시 받기 +50 적립 완료"))
    }
}
