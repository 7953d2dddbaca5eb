package kr.co.allabex.allabex.ui.my

import android.app.Activity
import android.os.Looper
import android.view.View
import backend.Backend
import backend.MemberApi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.ActivityPremiumSubsBindingImpl
import kr.co.allabex.allabex.databinding.MyFragmentBindingImpl
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.my.ansim.AnsimListActivity
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListActivity
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A member without a subscription sees the premium offer, not the subscribed status, also after trying to buy;
 *  a subscriber sees the subscribed status, and one who buys from the My page the month of their subscription. Each
 *  reads its status in words, and a subscriber the services they use, counted. */
@RunWith(RobolectricTestRunner::class)
class PremiumSubsTest : AppTest() {

    @Test
    fun unpaidMemberSeesTheOffer() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val activity = Robolectric.buildActivity(PremiumSubsActivity::class.java).setup().get()
        waitUntil { activity.viewModel.subsInfoLive.value != null }
        assertEquals(View.VISIBLE, activity.binding.layoutNotSubscribed.visibility)
        assertEquals(View.GONE, activity.binding.layoutSubscribed.visibility)
        assertEquals("미구독", activity.binding.txtSubsStatus.text.toString())
        // The store (billing stand-in) ends the purchase unpaid: nothing is reported and the offer stays.
        (activity.binding as ActivityPremiumSubsBindingImpl).txtPremiumPrice.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Backend.rows("purchase").isEmpty())
        assertEquals(0, Backend.member("test@example.com")!!.get("subscription_bit").asInt)
        assertEquals(View.VISIBLE, activity.binding.layoutNotSubscribed.visibility)
    }

    @Test
    fun subscribedMemberSeesTheirStatus() {
        // The subscription is set by the test (billing answers unpaid).
        Backend.member("test@example.com")!!.addProperty("subscription_bit", 1)
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val activity = Robolectric.buildActivity(PremiumSubsActivity::class.java).setup().get()
        waitUntil { activity.viewModel.subsInfoLive.value != null }
        assertEquals(View.VISIBLE, activity.binding.layoutSubscribed.visibility)
        assertEquals("구독 중", activity.binding.txtSubsStatus.text.toString())
        // No purchase is recorded, so there is no month to show.
        assertEquals("", activity.binding.txtPremiumMonth.text.toString())
    }

    @Test
    fun eachSubscriberSeesTheirServicesCountedAndTheirTooltipsOpenTheirScreens() {
        // Two subscribers with different rows, asked for as the app asks: the member has one safe account, one watched
        // number and one account check; the operator watches two numbers.
        val key = MemberApi.DEMO_KEY
        val operator = Backend.member("admin@example.com")!!.apply { addProperty("subscription_bit", 1) }.get("member_key").asString
        Backend.member("test@example.com")!!.addProperty("subscription_bit", 1)
        post("PayedAnsimRegist", """{"member_key":"$key","validity_account":"110123456789","validity_bankcode":"088"}""")
        post("FeedBack", """{"member_key":"$key","keyword":"01077778888"}""")
        post("ValidityAccount", """{"member_key":"$key","validity_account":"110987654321"}""")
        for (number in listOf("01055556666", "01033334444")) post("FeedBack", """{"member_key":"$operator","keyword":"$number"}""")
        fun <T : Activity> tooltip(memberKey: String, counts: List<String>, cell: Int, sheetTexts: List<String>, next: Class<T>): T {
            GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", memberKey)
            val grid = Robolectric.buildActivity(PremiumSubsActivity::class.java).setup().get().binding.gridPremiumStatus
            waitUntil { grid.childCount == 3 }
            assertEquals(counts, texts(grid, shownOnly = true))
            grid.getChildAt(cell).findViewById<View>(R.id.btn_tooltip).performClick()
            val sheet = ShadowDialog.getLatestDialog()
            assertEquals(sheetTexts, texts(sheet.window!!.decorView, shownOnly = true))
            sheet.findViewById<View>(R.id.btn_settings).performClick()
            return Robolectric.buildActivity(next, nextScreen()).setup().get()
        }
        val ansim = tooltip(key, listOf("안심 계좌", "1개", "피해 등록 감시", "1개", "계좌 확인", "1회"), 0, listOf("안심 계좌",
            "등록한 계좌가 피해 사례에 등록되면 알려 드립니다.", "지금 안심 계좌 1개를 지키고 있습니다.", "안심 계좌 보기"), AnsimListActivity::class.java)
        waitUntil { texts(ansim.window.decorView, shownOnly = true).any { it.contains("110123456789") } }
        val watched = tooltip(operator, listOf("안심 계좌", "0개", "피해 등록 감시", "2개", "계좌 확인", "0회"), 1, listOf("피해 등록 감시",
            "감시하는 번호로 피해 사례가 등록되면 알려 드립니다.", "지금 번호 2개를 감시하고 있습니다.", "감시 번호 보기"), FeedbackListActivity::class.java)
        waitUntil { texts(watched.window.decorView, shownOnly = true).any { it.contains("01033334444") } }
    }

    @Test
    fun purchaseFromTheMyPageShowsTheSubscriptionsMonth() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        // The store holds a paid yearly subscription: only a test adds one (billing answers unpaid).
        BillingClient.purchasesForTests.add(Purchase("""{"orderId":"GPA.1","productId":"premium_subs_yearly","purchaseState":0,
            "purchaseTime":${System.currentTimeMillis()},"purchaseToken":"token-1"}""", ""))
        try {
            val my = openMyTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            waitUntil { my()?.viewModel?.memberBenefit?.value != null }
            fun openPremium(): PremiumSubsActivity {
                (my()!!.binding as MyFragmentBindingImpl).menuPremiumLayout.performClick()
                val activity = Robolectric.buildActivity(PremiumSubsActivity::class.java,
                    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
                waitUntil { activity.viewModel.subsInfoLive.value != null }
                return activity
            }
            val offer = openPremium()
            (offer.binding as ActivityPremiumSubsBindingImpl).txtPremiumPrice.performClick()
            // The app reports the purchase and closes the offer; opened again, the screen reads the month of the
            // subscription, counted from that purchase: the first.
            waitUntil { offer.isFinishing && ShadowToast.getTextOfLatestToast()?.toString() == "구독 완료" }
            val subscribed = openPremium()
            assertEquals("구독 중", subscribed.binding.txtSubsStatus.text.toString())
            assertEquals("(1월)", subscribed.binding.txtPremiumMonth.text.toString())
        } finally {
            BillingClient.purchasesForTests.clear()
        }
    }
}
