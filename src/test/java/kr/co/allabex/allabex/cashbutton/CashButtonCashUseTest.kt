/*
 * Exercises the cash-spending screens of the cash button SDK against CashButtonServer: banking
 * transfers, the cash history, exchanges, Naver Pay points and the phone step of joining. Each
 * test starts from mainScreen(), credits cash on the server with addCash and opens a tab through
 * MainMenuHelper.landingTab. It builds each following activity from the intent the previous one
 * started, because Robolectric records started activities without launching them. Balances are
 * read back through user() and history entries from the server. waitUntil and later separate the
 * asynchronous steps.
 */
package kr.co.allabex.allabex.cashbutton

import android.content.DialogInterface
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.cashbutton.CashButtonServer
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.CashButtonExchangeConfig
import com.zenrovel.sdk.cashbutton.ui.SetExchangeListenerCallback
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingCompleteActivity
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingConfirmActivity
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeCompleteActivity
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.naverpay.NaverPayCompleteActivity
import com.zenrovel.sdk.cashbutton.ui.common.naverpay.NaverPayConfirmActivity
import com.zenrovel.sdk.cashbutton.ui.common.naverpay.NaverPayMainActivity
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Using the cash (banking, exchange, Naver Pay, the cash history) and the account register / join flow. */
@RunWith(RobolectricTestRunner::class)
class CashButtonCashUseTest : CashButtonTestBase() {

    @Test
    fun bankingListsTheServersProductsAndATransferTakesTheCash() {
        // A transfer is for a linked account (a guest is asked to create one): the account is linked, the SDK signs in again.
        mainScreen()
        // The account is linked on the server while the SDK runs; newProcess then restarts it, so
        // the next sign-in sees a linked account rather than a guest.
        CashButtonServer.linkExternal("KAKAO", "k1", user().userID)
        newProcess()
        val main = mainScreen()
        // 1500 cash covers the 1,000-cash product and leaves the 500 checked after the transfer.
        CashButtonServer.addCash(user().userID, 1500, "출석 보상")
        MainMenuHelper.landingTab(main, DashboardItemType.BANKING.typeName)
        val banking = Robolectric.buildActivity(BankingMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = banking.findViewById<RecyclerView>(R.id.avt_cp_crwvl_inner_list)
        // The screen is read only after the server's four products are in the adapter.
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        later()
        // The screen names itself; the list's retry stays in its error layer, not under the loaded rows.
        val shown = texts(banking.window.decorView, shownOnly = true)
        assertTrue("계좌 입금" in shown)
        assertFalse("다시 시도" in shown)
        // findViewHolderForAdapterPosition needs the row laid out, which the wait and later above
        // provide.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1,000원 계좌 입금", row.findViewById<TextView>(R.id.avt_cp_lrbpl_tv_won).text.toString())
        row.findViewById<android.view.View>(R.id.avt_cp_lrbpl_wrap_content).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = Robolectric.buildActivity(BankingConfirmActivity::class.java, shadowOf(banking).nextStartedActivity).setup().get()
        assertEquals("1,000원 계좌 입금 1,000 캐시", confirm.findViewById<TextView>(R.id.cb_banking_confirm_product).text.toString())
        val banks = confirm.findViewById<RecyclerView>(R.id.cb_banking_confirm_banks)
        waitUntil { rows(banks) == 4 }
        // Index 1 is the second bank; after the tap the list still has four rows, with the check
        // mark moved onto 신한은행.
        banks.getChildAt(1).performClick()
        waitUntil { rows(banks) == 4 && texts(banks) == listOf("KB국민은행", "✓ 신한은행", "우리은행", "카카오뱅크") }
        confirm.findViewById<EditText>(R.id.cb_banking_confirm_account_name).setText("홍길동")
        confirm.findViewById<EditText>(R.id.cb_banking_confirm_account_number).setText("110123456789")
        confirm.findViewById<android.view.View>(R.id.cb_banking_confirm_submit).performClick()
        // The submit is answered asynchronously, so the completion screen is started only after
        // the server replies.
        waitUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        assertEquals(BankingCompleteActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
        // 1500 minus the 1,000-cash product leaves 500.
        assertEquals(500, user().cash)
        assertEquals("신한은행 1,000원 입금", CashButtonServer.history(user().userID).last().get("text").asString)
        // The next transfer offers the account just used.
        val again = Robolectric.buildActivity(BankingConfirmActivity::class.java, confirm.intent).setup().get()
        val recent = again.findViewById<RecyclerView>(R.id.cb_banking_confirm_recently)
        waitUntil { rows(recent) == 1 }
        assertEquals(listOf("신한은행 110123456789 홍길동"), texts(recent))
        // The close button is found by its shown text; single fails if none or more than one such
        // view is shown.
        views(again.window.decorView).single { it is TextView && it.isShown && it.text.toString() == "닫기" }.performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun theBankingBalanceOpensTheCashHistory() {
        val main = mainScreen()
        MainMenuHelper.landingTab(main, DashboardItemType.BANKING.typeName)
        val banking = Robolectric.buildActivity(BankingMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Credited after the banking screen opened, so the history screen must fetch the entry
        // itself.
        CashButtonServer.addCash(user().userID, 50, "친구 초대 보상")
        banking.findViewById<android.view.View>(R.id.avt_cp_chsl_tv_header_balance).performClick()
        val history = Robolectric.buildActivity(CashHistoryListActivity::class.java, shadowOf(banking).nextStartedActivity).setup().get()
        waitUntil { texts(history.window.decorView).any { it == "친구 초대 보상 +50" } }
        // Titled in the app's word for the cash.
        assertTrue("포인트 내역" in texts(history.window.decorView, shownOnly = true))
        // This entry is not credited by this test, so it must come with the user's starting
        // history on the server.
        assert(texts(history.window.decorView).contains("가입 축하 응모권 +3"))
    }

    @Test
    fun anExchangeTakesTheCashTellsThePartnerAndLeadsBackToTheOfferWall() {
        val main = mainScreen()
        CashButtonServer.addCash(user().userID, 5000, "출석 보상")
        val transactions = mutableListOf<String>()
        // The listener records each transaction the SDK reports to the partner; one purchase must
        // produce exactly one entry.
        CashButtonExchangeConfig.init(SetExchangeListenerCallback { transactions.add(it) })
        MainMenuHelper.landingTab(main, DashboardItemType.EXCHANGE.typeName)
        val exchange = Robolectric.buildActivity(ExchangeMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = exchange.findViewById<RecyclerView>(R.id.cb_list)
        waitUntil { rows(list) == 3 }
        assertTrue("교환하기" in texts(exchange.window.decorView, shownOnly = true))
        assertEquals(listOf("커피 기프티콘 4,500 캐시", "편의점 상품권 5천원 5,000 캐시", "문화상품권 1만원 10,000 캐시"), texts(list))
        // Row 1 is the 5,000-cash voucher, which uses exactly the 5000 credited and leaves 0.
        list.getChildAt(1).performClick()
        waitUntil { shadowOf(exchange).peekNextStartedActivity() != null }
        assertEquals(0, user().cash)
        assertEquals(1, transactions.size)
        val done = Robolectric.buildActivity(ExchangeCompleteActivity::class.java, shadowOf(exchange).nextStartedActivity).setup().get()
        done.findViewById<android.view.View>(R.id.avt_cp_eca_button_move).performClick()
        val opened = shadowOf(done).nextStartedActivity
        assertEquals(AvtDashBoardMainActivity::class.java.name, opened.component!!.className)
        // The completion button reopens the dashboard, and its MainParcel extra selects the
        // offerwall tab.
        assertEquals(BottomTabMenuType.OFFERWALL, opened.getParcelableExtra(MainParcel.KEY, MainParcel::class.java)!!.bottomTabMenuType)
    }

    /** Opens the Naver Pay tab from the main screen and taps its first product. */
    private fun naverPayConfirm(main: android.app.Activity): NaverPayConfirmActivity {
        MainMenuHelper.landingTab(main, DashboardItemType.NAVERPAY.typeName)
        val naverPay = Robolectric.buildActivity(NaverPayMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = naverPay.findViewById<RecyclerView>(R.id.cb_list)
        waitUntil { rows(list) == 3 }
        // Row 0 is the 1,000-cash product that both Naver Pay tests confirm.
        list.getChildAt(0).performClick()
        return Robolectric.buildActivity(NaverPayConfirmActivity::class.java, shadowOf(naverPay).nextStartedActivity).setup().get()
    }

    @Test
    fun naverPayPointsAreConfirmedAndRefusedWithoutTheCash() {
        val main = mainScreen()
        val confirm = naverPayConfirm(main)
        assertEquals("네이버페이 포인트 1,000원 1,000 캐시", confirm.findViewById<TextView>(R.id.cb_naver_pay_confirm_product).text.toString())
        val submit = confirm.findViewById<android.view.View>(R.id.cb_naver_pay_confirm_submit)
        // With no cash, the first submit is refused with a shortage dialog and starts no activity.
        submit.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView).any { "캐시가 부족해요." in it } } == true }
        // The 1200 credited now covers the 1,000-cash product, leaving 200 after the second
        // submit.
        CashButtonServer.addCash(user().userID, 1200, "출석 보상")
        submit.performClick()
        waitUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        assertEquals(NaverPayCompleteActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
        assertEquals(200, user().cash)
    }

    @Test
    fun twoQuickTapsOnTheNaverPayConfirmExchangeOnce() {
        val main = mainScreen()
        CashButtonServer.addCash(user().userID, 2400, "출석 보상")
        val confirm = naverPayConfirm(main)
        val submit = confirm.findViewById<android.view.View>(R.id.cb_naver_pay_confirm_submit)
        // Tapped as a finger does (a disabled button takes no tap), twice before the server answers.
        repeat(2) {
            // A down and an up event at (1,1) make the view handle a real tap, which performClick
            // would not. Idling between the two taps runs the first tap's main-thread work before
            // the second.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        waitUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        // The sleep and later give a second exchange time to land. 2400 minus one 1,000 exchange
        // is 1400, while two exchanges would leave 400.
        Thread.sleep(1000)
        later()
        assertEquals(1400, user().cash)
    }

    private fun joinPhoneStep(): AccountRegisterActivity {
        val main = mainScreen()
        AccountRegisterActivity.start(main)
        val register = Robolectric.buildActivity(AccountRegisterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Tapping join opens the phone-number agreement dialog before the phone step.
        register.findViewById<android.view.View>(R.id.avt_cp_arf_button_join).performClick()
        // The phone-number agreement comes first.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return register
    }

    @Test
    fun joiningSendsAVerificationCodeToThePhone() {
        val register = joinPhoneStep()
        // The field is found by its label and the button by its word, as a person finds them.
        val shown = views(register.window.decorView).filter { it.isShown }
        val phone = shown.filterIsInstance<EditText>().single { it.hint?.toString() == "휴대폰 번호 11자리 (- 없이)" }
        val next = shown.single { it is TextView && it !is EditText && it.text.toString() == "다음" }
        // Ten digits keep 다음 disabled; the eleven-digit number set next enables it.
        phone.setText("0101234567")
        assertFalse(next.isEnabled)
        phone.setText("01012345678")
        next.performClick()
        waitUntil { register.getVerificationID().isNotEmpty() }
        // The server keeps the code it sent for each number, so a six-character code shows a send
        // took place.
        assertEquals(6, CashButtonServer.smsCodes["01012345678"]!!.length)
        assertEquals("01012345678", register.getPhoneNumber())
    }

    @Test
    fun aNumberTheServerRefusesShowsItsMessage() {
        val register = joinPhoneStep()
        // The server refuses this number, so its message appears in a dialog and no verification
        // id is stored.
        register.findViewById<EditText>(R.id.avt_cp_ajpvf_et_phone_number).setText("02012345678")
        register.findViewById<android.view.View>(R.id.avt_cp_ajpvf_button_next).performClick()
        waitUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "휴대폰 번호를 확인해 주세요." in it } }
        assertEquals("", register.getVerificationID())
    }
}
