package kr.co.allabex.allabex.ui.message

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 43: block a member from the thread's menu, then unblock from the same menu. */
@RunWith(RobolectricTestRunner::class)
class BlockTest : AppTest() {

    private fun thread(): MsgDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity::class.java)
            .putExtra("target_mbruid", Backend.member("admin@example.com")!!.get("uid").asInt).putExtra("nic", "운영자")
        val activity = Robolectric.buildActivity(MsgDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.targetMemberInfo.value != null }
        return activity
    }

    private fun confirm(activity: MsgDetailActivity, menu: Int) {
        shadowOf(activity).clickMenuItem(menu)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
    }

    @Test
    fun blockThenUnblock() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val first = thread()
        confirm(first, R.id.menu_block)
        waitUntil { Backend.rows("block").size == 1 && first.isFinishing }
        confirm(thread(), R.id.menu_unblock)
        waitUntil { Backend.rows("block").isEmpty() }
    }
}
