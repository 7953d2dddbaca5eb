package kr.co.allabex.allabex.ui.my

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.MyFragmentBindingImpl
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.my.point.PointListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My page in the My tab and points history. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest : AppTest() {

    @Before
    fun signIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    @Test
    fun myTabShowsTheMembersNickname() {
        val my = openMyTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitUntil { my()?.binding?.textSix?.text?.toString() == "테스트" }
        // The 사기 예방 효과 sheet shows its title over the server's message, and no empty line.
        waitUntil { my()!!.viewModel.cheatInfo.value != null }
        (my()!!.binding as MyFragmentBindingImpl).fraudPreventLayout.performClick()
        assertEquals(listOf("사기 예방 효과", "0건의 피해 사례를 등록했습니다."),
            texts(ShadowDialog.getLatestDialog().window!!.decorView, shownOnly = true))
    }

    @Test
    fun pointHistoryListsTheServersEntries() {
        // The server's own award path (as for a fraud case report) logs one entry.
        Class.forName("backend.MyPageApi").getDeclaredMethod("point", com.google.gson.JsonObject::class.java, Int::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(null, Backend.member("test@example.com"), 100, "피해 사례 등록")
        val activity = Robolectric.buildActivity(PointListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { list.childCount == 1 }
        // The row shows the amount with one sign.
        assertTrue(texts(list).toString(), "+100" in texts(list))
    }

    @Test
    fun pointHistorySwipedToItsEndLoadsTheNextPage() {
        val point = Class.forName("backend.MyPageApi").getDeclaredMethod("point", com.google.gson.JsonObject::class.java, Int::class.java, String::class.java)
            .apply { isAccessible = true }
        repeat(30) { point.invoke(null, Backend.member("test@example.com"), 10, "출석 체크") }
        val activity = Robolectric.buildActivity(PointListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { list.adapter?.itemCount == 20 && list.childCount > 0 }
        // One quick swipe up, from the list's foot to past its head, goes past the first page's last rows.
        val x = list.width / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, list.height - 1f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, -5000f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, -5000f, 0))
        waitUntil { list.adapter?.itemCount == 30 }
    }
}
