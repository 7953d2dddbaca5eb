/*
 * Drives the feedback list screen under Robolectric as a signed-in member who has not paid. Each
 * test opens FeedbackListActivity and finds its fragments inside the navigation host. It then
 * checks both what the screen draws and which "feedback" rows the Backend holds. Writing goes from
 * the list's title to the write fragment, then through submit and a confirming dialog. Deleting
 * goes from a row's sheet through a second dialog. The member key is stored before every test, and
 * the ad fill flag is reset after every test.
 */
package kr.co.allabex.allabex.ui.my

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.Backend
import backend.MemberApi
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.FragmentFeedbackWriteBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListActivity
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListFragment
import kr.co.allabex.allabex.ui.my.feedback.FeedbackWriteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My feedback on search results — list, write (after a rewarded ad, as an unpaid member), delete. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : AppTest() {

    /**
     * Runs before each test so the app finds MemberApi.DEMO_KEY as the stored member key, which
     * the list and write screens send with their requests.
     */
    @Before
    fun signIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    /**
     * Only the first test turns the fill flag on; because it lives on PAGSdk rather than on this
     * test instance, resetting it here keeps later tests from getting a filled ad.
     */
    @After
    fun noAds() {
        PAGSdk.fillForTests = false
    }

    /**
     * The false isPremiumUser extra puts the screen on the unpaid path. setup() carries the
     * activity through create, start and resume, so the navigation host exists before any lookup.
     */
    private fun screen(): FeedbackListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity::class.java).putExtra("isPremiumUser", false)
        return Robolectric.buildActivity(FeedbackListActivity::class.java, intent).setup().get()
    }

    /**
     * Fragments live in the child manager of nav_host_fragment, not the activity's own. Any
     * missing link yields null instead of throwing, so waitUntil can keep polling while the screen
     * is still loading.
     */
    private inline fun <reified T : Fragment> FeedbackListActivity.shown(): T? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    /**
     * Stays null until the list fragment, its binding and its adapter all exist, so a check for 0
     * only passes once the list has loaded and is empty.
     */
    private fun FeedbackListActivity.rows(): Int? = shown<FeedbackListFragment>()?.binding?.recyclerView?.adapter?.itemCount

    @Test
    fun feedbackWrittenAfterTheRewardAdIsListed() {
        // Lets the reward ad fill, so the unpaid member can get through the ad step before the
        // feedback is sent.
        PAGSdk.fillForTests = true
        val activity = screen()
        // Waiting for the loaded, empty list first means the title tap reaches a bound fragment.
        waitUntil { activity.rows() == 0 }
        activity.shown<FeedbackListFragment>()!!.binding!!.titleText.performClick()
        // The write fragment counts as ready only once its view model holds fraudSearchSummary;
        // typing earlier could race its loading.
        waitUntil { activity.shown<FeedbackWriteFragment>()?.viewModel?.fraudSearchSummary != null }
        val write = activity.shown<FeedbackWriteFragment>()!!
        write.binding!!.feedbackInput.setText("01077778888")
        (write.binding as FragmentFeedbackWriteBinding).buttonSubmit.performClick()
        // Submitting opens a dialog, and its right-hand button confirms. The backend row and the
        // reloaded single list row are awaited only after this tap.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil { Backend.rows("feedback").any { it.get("keyword").asString == "01077778888" } }
        waitUntil { activity.rows() == 1 }
    }

    @Test
    fun tooShortAKeywordIsNotSent() {
        // Same path as the first test, but with no ad fill and a keyword too short to send.
        val activity = screen()
        waitUntil { activity.rows() == 0 }
        activity.shown<FeedbackListFragment>()!!.binding!!.titleText.performClick()
        waitUntil { activity.shown<FeedbackWriteFragment>() != null }
        val write = activity.shown<FeedbackWriteFragment>()!!
        // Four digits are too few for a phone or account number, so the screen must answer with
        // the toast below and the backend must keep no feedback row.
        write.binding!!.feedbackInput.setText("0101")
        (write.binding as FragmentFeedbackWriteBinding).buttonSubmit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "연락처 또는 계좌번호를 입력해 주세요." }
        assertTrue(Backend.rows("feedback").isEmpty())
    }

    @Test
    fun feedbackIsDeletedFromItsRow() {
        for (keyword in listOf("01077778888", "01055556666")) {
            // Seeds two watched numbers straight through the server's FeedBack endpoint, before
            // the screen opens, in the order the list is expected to show them.
            post("FeedBack", """{"member_key":"${MemberApi.DEMO_KEY}","keyword":"$keyword"}""")
        }
        val activity = screen()
        // A view holder at position 1 means both rows are bound.
        waitUntil { activity.shown<FeedbackListFragment>()?.binding?.recyclerView?.findViewHolderForAdapterPosition(1) != null }
        // Each row's sheet names its number and the date it was sent, as a date.
        for (position in 1 downTo 0) {
            activity.shown<FeedbackListFragment>()!!.binding!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            assertEquals(listOf("01077778888", "01055556666")[position], sheet.findViewById<TextView>(R.id.txt_keyword).text.toString())
            assertTrue(sheet.findViewById<TextView>(R.id.txt_sub).text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        }
        // btn_left on row 0's sheet starts the delete. The next dialog is recognised by its
        // img_main view, and its btn_right confirms.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_left).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.img_main) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        // Only the second number remains, so the row deleted is the one whose sheet was open, and
        // the list reloads to one row.
        waitUntil { Backend.rows("feedback").map { it.get("keyword").asString } == listOf("01055556666") }
        waitUntil { activity.rows() == 1 }
    }
}
