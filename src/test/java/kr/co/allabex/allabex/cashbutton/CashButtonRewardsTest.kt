package kr.co.allabex.allabex.cashbutton

import android.content.Intent
import android.widget.TextView
import backend.cashbutton.CashButtonServer
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuItem
import com.zenrovel.sdk.cashbutton.ui.common.landing.LandingActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 81: the cash button's rewards: the attendance mission and the roulette (also from the SDK notification). */
@RunWith(RobolectricTestRunner::class)
class CashButtonRewardsTest : CashButtonTestBase() {

    @Test
    fun theButtonMarksTodaysAttendanceAndTheDayPaysItsReward() {
        mainScreen()
        waitUntil { ShadowDialog.getShownDialogs().any { d -> d.isShowing && day1(d) != null } }
        assertEquals("출석 1일차", CashButtonServer.history(user().userID).last().get("text").asString)
        val popup = ShadowDialog.getShownDialogs().first { day1(it) != null }
        val day1 = day1(popup)!!
        assertEquals("1 1캐시 ✓", day1.text.toString())
        day1.performClick()
        waitUntil { user().cash == 1 }
        assertEquals("출석 1일차 보상", CashButtonServer.history(user().userID).last().get("text").asString)
        waitUntil { !popup.isShowing }
    }

    private fun roulette(): android.app.Activity {
        val main = mainScreen()
        MainMenuHelper.landingTab(main, MainMenuItem.MenuType.Roulette.value, "roulette-1")
        val list = Robolectric.buildActivity(RouletteListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        RouletteListActivity.RouletteListAdapter.ItemViewHolder.onGameClicked(list, RouletteGameEntity("roulette-1", "행운 룰렛", ""), null)
        return Robolectric.buildActivity(RouletteViewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @Test
    fun aSpinSpendsATicket() {
        val game = roulette()
        waitUntil { game.findViewById<TextView>(R.id.avt_cp_rva_tv_cash_ticket_count).text == "3" }
        later()
        game.findViewById<android.view.View>(R.id.avt_cp_rva_ly_roulette_play).performClick()
        waitUntil { user().tickets == 2 }
        assert(CashButtonServer.history(user().userID).any { it.get("text").asString == "행운 룰렛 응모" })
    }

    @Test
    fun withoutTicketsThePlayButtonIsOff() {
        CashButtonServer.startTickets = 0
        val game = roulette()
        waitUntil { game.findViewById<TextView>(R.id.avt_cp_rva_tv_cash_ticket_need_count).text.isNotEmpty() }
        assertFalse(game.findViewById<android.view.View>(R.id.avt_cp_rva_ly_roulette_play).isEnabled)
    }

    @Test
    fun theNotificationsTicketAreaOpensTheRoulette() {
        val main = mainScreen()
        // The intent NotificationConfig gives the notification's ticket area.
        val ticketArea = Intent(main, LandingActivity::class.java).setAction(LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_ROULETTE)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, ticketArea).setup().get()
        assertEquals(RouletteListActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }

    private fun day1(d: android.app.Dialog) =
        d.window?.let { w -> views(w.decorView).filterIsInstance<TextView>().firstOrNull { it.text.startsWith("1 ") } }
}
