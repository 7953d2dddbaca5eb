package kr.co.allabex.allabex.ui.my

import android.view.View
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 58: a member without a subscription sees the premium offer, not the subscribed status. */
@RunWith(RobolectricTestRunner::class)
class PremiumSubsTest : AppTest() {

    @Test
    fun unpaidMemberSeesTheOffer() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val activity = Robolectric.buildActivity(PremiumSubsActivity::class.java).setup().get()
        waitUntil { activity.viewModel.subsInfoLive.value != null }
        assertEquals(View.VISIBLE, activity.binding.layoutNotSubscribed.visibility)
        assertEquals(View.GONE, activity.binding.layoutSubscribed.visibility)
    }
}
