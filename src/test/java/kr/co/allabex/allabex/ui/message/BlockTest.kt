/*
 * Signs in as the operator, opens a message thread with the test member, and blocks and then
 * unblocks that member through the options menu. thread builds the detail activity from the
 * member's uid and nickname extras and waits until the view model has loaded the target member.
 * confirm clicks a menu item, checks that the sheet it opens names the member, and presses the
 * sheet's right button. After each step the test waits for the block table on the backend.
 */
package kr.co.allabex.allabex.ui.message

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.Backend
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Block a member from the thread's menu, then unblock from the same menu. */
@RunWith(RobolectricTestRunner::class)
class BlockTest : AppTest() {

    /** The operator's thread with the test member (the operator itself can't be blocked). */
    private fun thread(): MsgDetailActivity {
        // Uses the backend's admin member key, so the thread's target is the test member rather
        // than the operator.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", Backend.member("admin@example.com")!!.get("member_key").asString)
        val intent = Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity::class.java)
            .putExtra("target_mbruid", Backend.member("test@example.com")!!.get("uid").asInt).putExtra("nic", "테스트")
        val activity = Robolectric.buildActivity(MsgDetailActivity::class.java, intent).setup().get()
        // Menu items are clicked only after the target's info has loaded.
        waitUntil { activity.viewModel.targetMemberInfo.value != null }
        return activity
    }

    /** Opens the menu's sheet; it names the member before its right button confirms. */
    private fun confirm(activity: MsgDetailActivity, menu: Int) {
        shadowOf(activity).clickMenuItem(menu)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        // The sheet's text starts with the nickname passed in the "nic" extra, followed by 님.
        assertTrue(texts(sheet.window!!.decorView).any { it.startsWith("테스트님") })
        sheet.findViewById<TextView>(R.id.btn_right).performClick()
    }

    @Test
    fun blockThenUnblock() {
        val first = thread()
        confirm(first, R.id.menu_block)
        // Blocking both stores one row and closes the thread, so a new thread is built for
        // unblocking.
        waitUntil { Backend.rows("block").size == 1 && first.isFinishing }
        confirm(thread(), R.id.menu_unblock)
        waitUntil { Backend.rows("block").isEmpty() }
    }
}
