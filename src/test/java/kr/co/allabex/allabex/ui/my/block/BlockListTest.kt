/*
 * One Robolectric test of the blocked-members screen. It blocks the admin for the demo member
 * through the MemberBlock endpoint and opens BlockListActivity with an explicit intent. It checks
 * the single row, then unblocks it through the row's button and the confirm dialog. At the end the
 * server's block table and the list must be empty and the empty-state layout visible.
 */
package kr.co.allabex.allabex.ui.my.block

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.BlockListItemBinding
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The blocked-members screen lists whom the member blocked and unblocks from a row. */
@RunWith(RobolectricTestRunner::class)
class BlockListTest : AppTest() {

    @Test
    fun listsTheBlockedAndUnblocks() {
        // The key is written inside the test, before the post and before the activity is built.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        // The admin's uid is read from the server and goes into block_memberuid.
        val admin = Backend.member("admin@example.com")!!.get("uid").asInt
        val json = """{"member_key":"${MemberApi.DEMO_KEY}","block_memberuid":$admin}"""
        post("MemberBlock", json)

        // Started as the my-page menu starts it.
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(BlockListActivity::class.java, Intent(app, BlockListActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // childCount counts the rows laid out, so a value of 1 means the single block is shown.
        waitUntil { list.childCount == 1 }
        val row = DataBindingUtil.getBinding<BlockListItemBinding>(list.getChildAt(0))!!
        // The row's subtitle must read the admin's display text.
        assertEquals("운영자", row.tvSubtitle.text.toString())

        row.ivLeft.performClick()
        // The condition requires a dialog that is showing and has btn_right, so a closed or older
        // dialog does not count.
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_right) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        // Both the server's block table and the on-screen list must be empty.
        waitUntil { Backend.rows("block").isEmpty() && list.childCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_empty).visibility)
    }
}
