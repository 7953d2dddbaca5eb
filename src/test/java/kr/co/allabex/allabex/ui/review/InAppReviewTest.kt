package kr.co.allabex.allabex.ui.review

import android.os.Looper
import android.widget.TextView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The review push opens the prompt; agreeing runs the Play review flow (stand-in), then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest : AppTest() {

    @Test
    fun reviewPromptRunsTheReviewFlowOnceAndCloses() {
        val activity = Robolectric.buildActivity(InAppReviewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        assertFalse(activity.isFinishing)
        prompt.findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil { activity.isFinishing }

        // Asked once: the next review push closes at once, with no prompt.
        ShadowDialog.reset()
        assertTrue(Robolectric.buildActivity(InAppReviewActivity::class.java).setup().get().isFinishing)
    }
}
