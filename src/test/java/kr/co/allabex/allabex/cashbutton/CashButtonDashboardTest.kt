/*
 * Tests the floating cash button on the main screen and the SDK dashboard it opens. It also covers
 * emulator detection, the inventory tab, the guest prompt at a thousand cash and server popups.
 * Tests open the main screen through the base class, tap cashButtonLayout and follow the started
 * intents with shadowOf. started() drains every started intent and requires exactly one for the
 * wanted class, because other screens may be started too. dialogWith finds the newest showing
 * dialog that contains a text, and tapPositive presses its button1 and idles the looper so the
 * tap's work runs.
 */
package kr.co.allabex.allabex.cashbutton

import android.app.Dialog
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import backend.cashbutton.CashButtonServer
import com.google.gson.JsonObject
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.DashboardItemView
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuTabItem
import com.zenrovel.sdk.cashbutton.ui.common.inventory.InventoryViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity
import kr.co.allabex.allabex.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemProperties

/** The floating cash button on the main screen, the dashboard it opens and its inventory tab, emulator detection. */
@RunWith(RobolectricTestRunner::class)
class CashButtonDashboardTest : CashButtonTestBase() {

    /** The screen of class [screen] that [main] started. */
    private fun started(main: MainActivity, screen: Class<*>): Intent =
        generateSequence { shadowOf(main).nextStartedActivity }.single { it.component!!.className == screen.name }

    /**
     * Searches from the newest dialog; dismissed dialogs stay in the list, so isShowing skips
     * them.
     */
    private fun dialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }

    private fun tapPositive(dialog: Dialog) {
        dialog.findViewById<Button>(android.R.id.button1).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun tappingTheButtonCollectsACoinAndOpensTheDashboard() {
        val main = mainFromStart()
        waitUntil { main.cashButtonLayout != null }
        main.cashButtonLayout!!.performClick()
        val user = PrefRepository.Account.userID
        // Collecting one coin moves the server's cash to 1 and the local coin balance to 9.
        waitUntil { CashButtonServer.user(user).cash == 1 && AppDataStore.Coin.balance == 9 }
        // The day's attendance, asked for at the same time, may be recorded on either side of it.
        assertEquals(1, CashButtonServer.history(user).count { it.get("text").asString == "캐시버튼 적립" })
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AvtDashBoardMainActivity::class.java.name, opened.component!!.className)
        val dashboard = Robolectric.buildActivity(AvtDashBoardMainActivity::class.java, opened).setup().get()
        // Nine of the ten waiting coins are left to collect, counted in words.
        assertEquals("코인 9개", dashboard.findViewById<TextView>(R.id.cb_dashboard_balance).text.toString())
        // Titled with the SDK's name, its tabs and the server's dashboard items (tiles) read as words.
        assertEquals("캐시버튼", dashboard.findViewById<TextView>(R.id.cb_dashboard_tab).text.toString())
        // Bottom tab views are recognised by their BottomTabMenuType tag, and their labels must
        // come in this order.
        assertEquals(listOf("충전소", "피드", "뉴스", "포인트 사용하기", "더보기"),
            views(dashboard.window.decorView).filter { it.tag is BottomTabMenuType }.map { (it as TextView).text.toString() })
        fun tiles() = views(dashboard.window.decorView).filterIsInstance<DashboardItemView>()
        // The tiles come from the server after setup, so the test waits for the banking tile
        // before reading them.
        waitUntil { tiles().any { it.itemType == DashboardItemType.BANKING } }
        assertEquals(listOf("내 포인트", "충전소", "보관함", "계좌 입금"), tiles().map { texts(it).first() })
        // The banking tile opens the banking products.
        tiles().first { it.itemType == DashboardItemType.BANKING }.performClick()
        assertEquals(BankingMainActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmulatorLookingDeviceIsReportedAndRefusedAtItsNextStart() {
        // Setting the qemu property makes the device look like an emulator, so detection reports
        // its device id and the server blocks it.
        ShadowSystemProperties.override("ro.kernel.qemu", "1")
        mainScreen()
        val device = CashButtonServer.user(PrefRepository.Account.userID).deviceID
        waitUntil { device in CashButtonServer.blockedDevices }

        // The block shows at the next start: newProcess restarts the SDK state, and the new main
        // screen shows the refusal text.
        newProcess()
        val main = mainScreen()
        waitUntil { texts(main.window.decorView).any { "계정을 쓸 수 없습니다" in it } }
        // A tap asks the server again and is refused again: no dashboard.
        main.cashButtonLayout!!.performClick()
        // The sleep and later give the refused request time to answer before the test checks that
        // nothing started and access stays off.
        Thread.sleep(500)
        later()
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(CashButtonSetting.isPermitAccess)
    }

    @Test
    fun theInventoryTabListsTheTicketsHeldAndATicketIsUsedAtTheRoulette() {
        val main = mainScreen()
        // Landing on the inventory tab starts the dashboard intent that is built next.
        MainMenuHelper.landingTab(main, MainMenuTabItem.TabType.INVENTORY.value)
        val dashboard = Robolectric.buildActivity(AvtDashBoardMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("보관함", dashboard.findViewById<TextView>(R.id.cb_dashboard_tab).text.toString())
        // findViewById may return null until the tab's list inflates, hence the ?. call inside the
        // wait.
        waitUntil { dashboard.findViewById<RecyclerView>(R.id.cb_list)?.let { rows(it) } == 1 }
        val list = dashboard.findViewById<RecyclerView>(R.id.cb_list)
        assertEquals(listOf("캐시 응모권 3장"), texts(list))
        list.getChildAt(0).performClick()
        val item = Robolectric.buildActivity(InventoryViewActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val use = item.findViewById<android.view.View>(R.id.cb_inventory_item_use)
        // The use button is enabled only once the item has loaded.
        waitUntil { use.isEnabled }
        assertEquals("캐시 응모권 3장", item.findViewById<TextView>(R.id.cb_inventory_item_name).text.toString())
        use.performClick()
        assertEquals(RouletteListActivity::class.java.name, shadowOf(item).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeviceWhoseChecksFindNothingIsLetInAtItsNextStart() {
        mainScreen()
        // Detection must finish and save its result before newProcess. When it finds nothing, the
        // next start lets the tap reach the dashboard.
        waitUntil { PrefRepository.EmulatorDetect.isDetectCompleted }
        newProcess()
        val main = mainScreen()
        main.cashButtonLayout!!.performClick()
        waitUntil { shadowOf(main).nextStartedActivity?.component?.className == AvtDashBoardMainActivity::class.java.name }
    }

    @Test
    fun aGuestReachingAThousandCashIsAskedToCreateAnAccount() {
        val main = mainScreen()
        waitUntil { PrefRepository.Account.userID.isNotEmpty() }
        // At 999 local cash, the guest is one short of the 1000 that the dialog below mentions.
        AppDataStore.Cash.balance = 999
        main.cashButtonLayout!!.performClick()
        // Calling later inside the condition lets queued work run on each check until a dialog
        // mentioning 1000 appears.
        waitUntil { later(); dialogWith("1000") != null }
        tapPositive(dialogWith("1000")!!)
        // The main screen may have started other screens, so started picks out the single
        // account-register intent.
        val register = Robolectric.buildActivity(AccountRegisterActivity::class.java, started(main, AccountRegisterActivity::class.java)).setup().get()
        assertTrue(register.findViewById<android.view.View>(R.id.avt_cp_arf_button_join).isShown)
    }

    @Test
    fun aPopupsLandingOpensItsScreen() {
        // The popup is queued on the server before the main screen starts, and its BANKING landing
        // names the screen its positive button should open.
        CashButtonServer.popups.add(JsonObject().apply {
            addProperty("popupID", "p1"); addProperty("title", "계좌 입금 오픈"); addProperty("landing", "BANKING")
        })
        val main = mainScreen()
        main.cashButtonLayout!!.performClick()
        waitUntil { dialogWith("계좌 입금 오픈") != null }
        tapPositive(dialogWith("계좌 입금 오픈")!!)
        val opened = started(main, BankingMainActivity::class.java)
        // The banking screen must not finish itself, which shows it accepts the intent the popup's
        // landing built.
        assertFalse(Robolectric.buildActivity(BankingMainActivity::class.java, opened).setup().get().isFinishing)
    }
}
