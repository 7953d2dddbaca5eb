package kr.co.allabex.allabex.ui.my

import android.os.Looper
import android.view.View
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.ActivityPremiumSubsBinding2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 58: a member without a subscription sees the premium offer, not the subscribed status, also after trying to buy;
 *  a subscriber sees the subscribed status. Each reads its status in words. */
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
        (activity.binding as ActivityPremiumSubsBinding2).txtPremiumPrice.performClick()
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
    }
}
