/*
 * Exercises the SDK's reward screens from a signed-in main screen. These are the attendance popup
 * that appears on start, the roulette reached through the menu helper's landing tab, and the cash
 * box and roulette opened through LandingActivity as the notification opens them. An invite code
 * is also shared between two installs. Each screen after the first is built from the intent its
 * predecessor started, and outcomes are read back from the fake server: the user's cash and
 * tickets, and the text of the user's last history entry. roulette() is the shared path into one
 * game screen.
 */
package kr.co.allabex.allabex.cashbutton

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.ui.common.cashbox.CashBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteFriendMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteInputCodeActivity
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The cash button's rewards: the attendance mission, the roulette and the cash box (also from the SDK notification), invites. */
@RunWith(RobolectricTestRunner::class)
class CashButtonRewardsTest : CashButtonTestBase() {

    @Test
    fun theButtonMarksTodaysAttendanceAndTheDayPaysItsReward() {
        // Opening the main screen alone marks attendance, so nothing is tapped before the popup
        // appears.
        mainScreen()
        // The shown-dialogs list can hold dialogs already closed, so the wait needs one still
        // showing that holds a day-one cell.
        waitUntil { ShadowDialog.getShownDialogs().any { d -> d.isShowing && day1(d) != null } }
        assertEquals("출석 1일차", CashButtonServer.history(user().userID).last().get("text").asString)
        val popup = ShadowDialog.getShownDialogs().first { day1(it) != null }
        val day1 = day1(popup)!!
        // The cell's single text holds the day number, the reward and a check mark.
        assertEquals("1 1캐시 ✓", day1.text.toString())
        day1.performClick()
        // Claiming the day pays 1 cash; after that, the history names the reward separately from
        // the attendance mark and the popup closes.
        waitUntil { user().cash == 1 }
        assertEquals("출석 1일차 보상", CashButtonServer.history(user().userID).last().get("text").asString)
        waitUntil { !popup.isShowing }
    }

    private fun roulette(): android.app.Activity {
        val main = mainScreen()
        // landingTab with the roulette menu and a game id starts the roulette list, not the game
        // itself.
        MainMenuHelper.landingTab(main, MainMenuItem.MenuType.Roulette.value, "roulette-1")
        val list = Robolectric.buildActivity(RouletteListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The game is chosen by calling the row holder's click handler directly, with an entity
        // carrying the same id given to landingTab, without waiting for the list's rows.
        RouletteListActivity.RouletteListAdapter.ItemViewHolder.onGameClicked(list, RouletteGameEntity("roulette-1", "행운 룰렛", ""), null)
        return Robolectric.buildActivity(RouletteViewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @Test
    fun aSpinSpendsATicket() {
        val game = roulette()
        // The count of 3 must be shown before the play button is tapped.
        waitUntil { game.findViewById<TextView>(R.id.avt_cp_rva_tv_cash_ticket_count).text == "3" }
        // Moves the clock so the play button's debounce takes this tap.
        later()
        game.findViewById<android.view.View>(R.id.avt_cp_rva_ly_roulette_play).performClick()
        // One spin spends one ticket, going from 3 to 2, and the history records an entry under
        // the game's name.
        waitUntil { user().tickets == 2 }
        assert(CashButtonServer.history(user().userID).any { it.get("text").asString == "행운 룰렛 응모" })
    }

    @Test
    fun withoutTicketsThePlayButtonIsOff() {
        // Set before roulette() builds the screens, so the user starts with no tickets.
        CashButtonServer.startTickets = 0
        val game = roulette()
        // A filled needed-ticket count is used as the sign that the screen has loaded before the
        // button state is read.
        waitUntil { game.findViewById<TextView>(R.id.avt_cp_rva_tv_cash_ticket_need_count).text.isNotEmpty() }
        assertFalse(game.findViewById<android.view.View>(R.id.avt_cp_rva_ly_roulette_play).isEnabled)
    }

    @Test
    fun theNotificationsTicketAreaOpensTheRoulette() {
        val main = mainScreen()
        // The intent NotificationConfig gives the notification's ticket area.
        val ticketArea = Intent(main, LandingActivity::class.java).setAction(LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_ROULETTE)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, ticketArea).setup().get()
        // The roulette action is forwarded to the roulette list, not straight to a game.
        assertEquals(RouletteListActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRouletteListShowsTheServersGamesAndGoesOnToTheOneAsked() {
        val main = mainScreen()
        MainMenuHelper.landingTab(main, MainMenuItem.MenuType.Roulette.value, "roulette-1")
        val list = Robolectric.buildActivity(RouletteListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val games = list.findViewById<RecyclerView>(R.id.cb_list)
        // rows measures and lays the list out itself, so this counts the server's single game.
        waitUntil { rows(games) == 1 }
        assertEquals(listOf("행운 룰렛"), texts(games))
        assertTrue("룰렛" in texts(list.window.decorView, shownOnly = true))
        // Because a game id was passed, the list goes on to that game by itself, and no tap is
        // made here.
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        assertEquals(RouletteViewActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNotificationsCashBoxOpensAndPaysItsReward() {
        val main = mainScreen()
        val boxArea = Intent(main, LandingActivity::class.java).setAction(LandingHelper.Broadcaster.LANDING_LAUNCHED_CASH_BOX)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, boxArea).setup().get()
        // The landing activity starts the cash box screen, which is built from that intent.
        val screen = Robolectric.buildActivity(CashBoxViewActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        val box = screen.findViewById<View>(R.id.cb_box_box)
        assertTrue("캐시박스" in texts(screen.window.decorView, shownOnly = true))
        // The box can be tapped once its opening animation is over.
        waitUntil { later(); box.isEnabled }
        box.performClick()
        val reward = screen.findViewById<TextView>(R.id.cb_box_reward)
        waitUntil { reward.text.isNotEmpty() }
        // The shown reward is compared with the user's whole balance, so the box must be the only
        // cash this user received in this test.
        assertEquals("${user().cash}캐시", reward.text.toString())
        assertEquals("cash 상자", CashButtonServer.history(user().userID).last().get("text").asString)
        // The box turns off after one opening.
        assertFalse(box.isEnabled)
    }

    @Test
    fun aFriendsInviteCodePaysThemBoth() {
        val main = mainScreen()
        MainMenuHelper.landingTab(main, MainMenuItem.MenuType.Invite.value)
        val invite = Robolectric.buildActivity(InviteFriendMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val codeView = invite.findViewById<TextView>(R.id.cb_invite_code)
        waitUntil { codeView.text.isNotEmpty() }
        // The first install's code, read once the server has filled it in.
        val code = codeView.text.toString()
        // user() follows the signed-in account, so the first user's id is kept before newInstall
        // switches the account to the friend's.
        val friend = user().userID

        // The friend's phone: another device, a new install.
        Settings.Secure.putString(main.contentResolver, Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071")
        // Clears the stored account and the in-memory sign-in, so the next main screen signs in as
        // a new user on the changed device id.
        newInstall()
        val other = mainScreen()
        MainMenuHelper.landingTab(other, MainMenuItem.MenuType.Invite.value)
        val theirs = Robolectric.buildActivity(InviteFriendMainActivity::class.java, shadowOf(other).nextStartedActivity).setup().get()
        // Waiting for this install's own code means it is signed in before the input screen opens.
        waitUntil { theirs.findViewById<TextView>(R.id.cb_invite_code).text.isNotEmpty() }
        theirs.findViewById<View>(R.id.cb_invite_input).performClick()
        val input = Robolectric.buildActivity(InviteInputCodeActivity::class.java, shadowOf(theirs).nextStartedActivity).setup().get()
        val submit = input.findViewById<View>(R.id.cb_invite_input_submit)
        assertTrue("초대 코드" in texts(input.window.decorView, shownOnly = true))
        // Submit stays off while the code field is empty.
        assertFalse(submit.isEnabled)
        input.findViewById<EditText>(R.id.cb_invite_input_code).setText(code)
        submit.performClick()
        // The safe calls keep the wait polling while no dialog has been shown yet.
        waitUntil { ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView).any { "500캐시를 받았어요." in it } } == true }
        assertEquals(500, user().cash)
        // Both the new user and the inviter end with 500 cash.
        assertEquals(500, CashButtonServer.user(friend).cash)
    }

    /**
     * Finds a dialog's day-one cell by a text starting with "1 "; returns null when the dialog has
     * no window or no such cell.
     */
    private fun day1(d: android.app.Dialog) =
        d.window?.let { w -> views(w.decorView).filterIsInstance<TextView>().firstOrNull { it.text.startsWith("1 ") } }
}
