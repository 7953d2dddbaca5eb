/*
 * Signs in as the operator before each test and writes to the test member through the message
 * detail screen. The first test sends a message and waits until the backend's paper table holds
 * it. It then checks that the reloaded thread shows the message with an hour and minute, opens the
 * main activity's chat tab, and waits for the rooms list to show one room with the member's
 * nickname and the message. The second test checks that input made only of spaces is not sent.
 */
package kr.co.allabex.allabex.ui.message

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity
import kr.co.allabex.allabex.ui.message.room.MsgListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sending in a thread; the rooms list shows the conversation. */
@RunWith(RobolectricTestRunner::class)
class MessageTest : AppTest() {

    /** The operator signs in (members can't write to the operator) and writes to the test member. */
    @Before
    fun signIn() {
        // Runs before each test, so both start with the operator's key stored.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", Backend.member("admin@example.com")!!.get("member_key").asString)
    }

    /**
     * Reads the test member's uid from the backend each time it is used.
     */
    private val member get() = Backend.member("test@example.com")!!.get("uid").asInt

    @Test
    fun sentMessageIsStoredAndItsRoomIsListed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity::class.java)
            .putExtra("target_mbruid", member).putExtra("nic", "테스트")
        val detail = Robolectric.buildActivity(MsgDetailActivity::class.java, intent).setup().get()
        detail.binding.messageEditText.setText("안녕하세요")
        detail.binding.imageView.performClick()
        waitUntil { Backend.rows("paper").any { it.get("content").asString == "안녕하세요" } }
        // The thread reloads with it: below the notice, its row is drawn with the hour and minute it was sent.
        val list = detail.binding.recyclerView
        fun sentRow(): View? {
            // A RecyclerView has no child rows until it is measured and laid out. The list is
            // measured exactly 1080 px wide with an unspecified height (mode 0), then laid out at
            // its measured height.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, list.measuredHeight)
            // singleOrNull gives null both when no row holds the message and when more than one
            // does.
            return (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { "안녕하세요" in texts(it) }
        }
        // Two rows are expected: the notice and the sent message.
        waitUntil { list.childCount == 2 && sentRow() != null }
        // The pattern needs two digits, a colon and two digits, as in "14:05". The failure message
        // lists every text in the row, hidden ones included.
        assertTrue(texts(sentRow()!!).toString(), texts(sentRow()!!, shownOnly = true).any { Regex("\\d\\d:\\d\\d").matches(it) })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_chat, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The rooms fragment may sit inside a host's child manager, so top-level fragments and
        // their children are both searched.
        fun list() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<MsgListFragment>().firstOrNull()?.binding?.recyclerView
        // The list must hold exactly one room, showing the nickname and the last message.
        waitUntil { list()?.let { it.childCount == 1 && texts(it).containsAll(listOf("테스트", "안녕하세요")) } == true }
    }

    @Test
    fun blankMessageIsNotSent() {
        // No "nic" extra is passed here; only the uid is needed to try sending.
        val intent = Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity::class.java).putExtra("target_mbruid", member)
        val detail = Robolectric.buildActivity(MsgDetailActivity::class.java, intent).setup().get()
        detail.binding.messageEditText.setText("   ")
        detail.binding.imageView.performClick()
        // Idles the looper so a send would already have reached the backend before the row count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, Backend.rows("paper").size)
    }
}
