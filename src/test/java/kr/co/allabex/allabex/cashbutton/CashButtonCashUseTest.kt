package kr.co.allabex.allabex.cashbutton

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.cashbutton.CashButtonServer
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingConfirmActivity
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeCompleteActivity
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 81: using the cash (banking, exchange, the cash history) and the account register / join flow. */
@RunWith(RobolectricTestRunner::class)
class CashButtonCashUseTest : CashButtonTestBase() {

    @Test
    fun bankingListsTheServersProductsAndARowOpensItsTransfer() {
        val main = mainScreen()
        MainMenuHelper.landingTab(main, DashboardItemType.BANKING.typeName)
        val banking = Robolectric.buildActivity(BankingMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = banking.findViewById<RecyclerView>(R.id.avt_cp_crwvl_inner_list)
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        later()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1,000원 계좌 입금", row.findViewById<TextView>(R.id.avt_cp_lrbpl_tv_won).text.toString())
        row.findViewById<android.view.View>(R.id.avt_cp_lrbpl_wrap_content).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(BankingConfirmActivity::class.java.name, shadowOf(banking).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBankingBalanceOpensTheCashHistory() {
        val main = mainScreen()
        MainMenuHelper.landingTab(main, DashboardItemType.BANKING.typeName)
        val banking = Robolectric.buildActivity(BankingMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        CashButtonServer.addCash(user().userID, 50, "친구 초대 보상")
        banking.findViewById<android.view.View>(R.id.avt_cp_chsl_tv_header_balance).performClick()
        val history = Robolectric.buildActivity(CashHistoryListActivity::class.java, shadowOf(banking).nextStartedActivity).setup().get()
        waitUntil { texts(history.window.decorView).any { it == "친구 초대 보상 +50" } }
        assert(texts(history.window.decorView).contains("가입 축하 응모권 +3"))
    }

    @Test
    fun anExchangeDoneLeadsBackToTheDashboardsOfferWall() {
        val main = mainScreen()
        MainMenuHelper.landingTab(main, DashboardItemType.EXCHANGE.typeName)
        val exchange = Robolectric.buildActivity(ExchangeMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ExchangeCompleteActivity.start(exchange)
        val done = Robolectric.buildActivity(ExchangeCompleteActivity::class.java, shadowOf(exchange).nextStartedActivity).setup().get()
        done.findViewById<android.view.View>(R.id.avt_cp_eca_button_move).performClick()
        val opened = shadowOf(done).nextStartedActivity
        assertEquals(AvtDashBoardMainActivity::class.java.name, opened.component!!.className)
        assertEquals(BottomTabMenuType.OFFERWALL, opened.getParcelableExtra(MainParcel.KEY, MainParcel::class.java)!!.bottomTabMenuType)
    }

    private fun joinPhoneStep(): AccountRegisterActivity {
        val main = mainScreen()
        AccountRegisterActivity.start(main)
        val register = Robolectric.buildActivity(AccountRegisterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        register.findViewById<android.view.View>(R.id.avt_cp_arf_button_join).performClick()
        // The phone-number agreement comes first.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return register
    }

    @Test
    fun joiningSendsAVerificationCodeToThePhone() {
        val register = joinPhoneStep()
        val phone = register.findViewById<EditText>(R.id.avt_cp_ajpvf_et_phone_number)
        val next = register.findViewById<android.view.View>(R.id.avt_cp_ajpvf_button_next)
        phone.setText("0101234567")
        assertFalse(next.isEnabled)
        phone.setText("01012345678")
        next.performClick()
        waitUntil { register.getVerificationID().isNotEmpty() }
        assertEquals(6, CashButtonServer.smsCodes["01012345678"]!!.length)
        assertEquals("01012345678", register.getPhoneNumber())
    }

    @Test
    fun aNumberTheServerRefusesShowsItsMessage() {
        val register = joinPhoneStep()
        register.findViewById<EditText>(R.id.avt_cp_ajpvf_et_phone_number).setText("02012345678")
        register.findViewById<android.view.View>(R.id.avt_cp_ajpvf_button_next).performClick()
        waitUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "휴대폰 번호를 확인해 주세요." in it } }
        assertEquals("", register.getVerificationID())
    }
}
