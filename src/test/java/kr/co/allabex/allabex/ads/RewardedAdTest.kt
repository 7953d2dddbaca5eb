/*
 * Drives an unpaid member's feedback keyword through the rewarded ad and checks what reaches the
 * backend's feedback table. Each test sets the AdMob or Pangle fill and early-close flags. It then
 * runs sendKeywordThroughTheAd, which opens the list, opens the write screen, types a number and
 * agrees in the ad dialog. Finally it waits on the backend rows or on a dialog. Before each test
 * the demo key is stored as the encrypted member key, and afterwards all four ad flags are reset.
 */
package kr.co.allabex.allabex.ads

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.Backend
import backend.MemberApi
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.google.android.gms.ads.MobileAds
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.FragmentFeedbackWriteBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListActivity
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListFragment
import kr.co.allabex.allabex.ui.my.feedback.FeedbackWriteFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * A feature an unpaid member reaches through a rewarded ad (sending a feedback keyword): the
 * AdMob ad watched or closed early, the Pangle ad it falls back to closed early, and no ad at all.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedAdTest : AppTest() {

    @Before
    fun signIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    @After
    fun noAds() {
        MobileAds.fillForTests = false; MobileAds.closeEarlyForTests = false
        PAGSdk.fillForTests = false; PAGSdk.closeEarlyForTests = false
    }

    /**
     * Looks among the navigation host's child fragments rather than the activity's own, giving
     * null while the wanted fragment is not shown.
     */
    private inline fun <reified T : Fragment> FeedbackListActivity.shown(): T? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    /** Writes a keyword as an unpaid member and agrees to watch the ad. */
    private fun sendKeywordThroughTheAd(): FeedbackListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity::class.java).putExtra("isPremiumUser", false)
        val activity = Robolectric.buildActivity(FeedbackListActivity::class.java, intent).setup().get()
        // An item count of 0 means the empty list has loaded, so the title tap that opens the
        // write screen can follow.
        waitUntil { activity.shown<FeedbackListFragment>()?.binding?.recyclerView?.adapter?.itemCount == 0 }
        activity.shown<FeedbackListFragment>()!!.binding!!.titleText.performClick()
        // The write screen's summary must be loaded before submitting, so the submit tap does not
        // come too early.
        waitUntil { activity.shown<FeedbackWriteFragment>()?.viewModel?.fraudSearchSummary != null }
        val write = activity.shown<FeedbackWriteFragment>()!!
        write.binding!!.feedbackInput.setText("01077778888")
        (write.binding as FragmentFeedbackWriteBinding).buttonSubmit.performClick()
        // btn_right on the latest dialog is the agreement that starts the ad.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        return activity
    }

    private fun settle() {
        // The half-second sleep gives anything an early close might still send time to arrive
        // before the empty-rows check. The waitUntil whose condition already holds then lets the
        // pending work it handles run once.
        Thread.sleep(500)
        waitUntil { true }
    }

    @Test
    fun watchedAdMobAdSendsTheKeyword() {
        MobileAds.fillForTests = true
        sendKeywordThroughTheAd()
        // Passes once a feedback row carries the typed keyword.
        waitUntil { Backend.rows("feedback").any { it.get("keyword").asString == "01077778888" } }
    }

    @Test
    fun adMobAdClosedEarlySendsNothing() {
        MobileAds.fillForTests = true; MobileAds.closeEarlyForTests = true
        val activity = sendKeywordThroughTheAd()
        // The closed ad is followed by the next one loading.
        waitUntil { activity.adState?.enabled == true }
        settle()
        assertTrue(Backend.rows("feedback").isEmpty())
    }

    @Test
    fun pangleAdClosedEarlySendsNothing() {
        PAGSdk.fillForTests = true; PAGSdk.closeEarlyForTests = true
        val activity = sendKeywordThroughTheAd()
        // pangleAd being set shows the flow moved to Pangle, since AdMob had no fill.
        waitUntil { activity.pangleAd != null }
        settle()
        assertTrue(Backend.rows("feedback").isEmpty())
    }

    @Test
    fun withNoAdAnywhereTheMemberIsTold() {
        val activity = sendKeywordThroughTheAd()
        // The expected text fills ads_init_error with 3 and "No fill.". The wait looks for that
        // exact string among the latest dialog's texts.
        val told = String.format(activity.getString(R.string.ads_init_error), 3, "No fill.")
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains(told) } == true }
        assertTrue(Backend.rows("feedback").isEmpty())
    }
}
