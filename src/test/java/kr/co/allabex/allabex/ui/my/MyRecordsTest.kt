/*
 * Checks the My page record screens (grades, spam reports, fraud records, posts and comments)
 * against Backend rows seeded through the server's own endpoints. The post override asserts that
 * each seed returns result_code 1, so a rejected seed fails at once instead of showing up later as
 * an empty list. row waits for a bound view holder at a position. drawn measures and lays a list
 * out at a fixed width before collecting its texts, so rows are actually drawn. Deletions are
 * checked both in the Backend and in the reloaded list.
 */
package kr.co.allabex.allabex.ui.my

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleTabsActivity
import kr.co.allabex.allabex.ui.my.profile.MyGradeActivity
import kr.co.allabex.allabex.ui.my.profile.MyGradeAdapter
import kr.co.allabex.allabex.ui.my.spam.SpamListActivity
import kr.co.allabex.allabex.ui.my.spam.SpamListAdapter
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
import androidx.viewpager2.widget.ViewPager2

/** My grades (self-delete), my spam reports (delete), my fraud records, posts and comments. */
@RunWith(RobolectricTestRunner::class)
class MyRecordsTest : AppTest() {

    /**
     * Stores the member key before every test, so each screen lists this member's records.
     */
    @Before
    fun signIn() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
    }

    /** What the member did earlier, sent to the server's own endpoint (as the app's other screens do). */
    override fun post(endpoint: String, json: String) = super.post(endpoint, json).also { assertTrue(it.contains("\"result_code\":1")) }

    /**
     * Position defaults to 0. It waits first because rows are bound only after the list loads, and
     * returns the holder non-null.
     */
    private fun row(list: RecyclerView, position: Int = 0): RecyclerView.ViewHolder {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** The texts of the rows [list] draws, laid out at a phone's width. */
    private fun drawn(list: RecyclerView): List<String> {
        // The width is exactly 1080. A height spec of 0 means UNSPECIFIED mode, so the list
        // measures to the full height of its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        // Laying out at the measured height binds and draws every row, not just those a
        // screen-sized list would show.
        list.layout(0, 0, 1080, list.measuredHeight)
        return texts(list)
    }

    @Test
    fun myGradeIsListedAndDeletedByItsWriter() {
        // Two grades by the same member; the list order is not assumed below.
        post("GradeWrite", """{"member_key":"${MemberApi.DEMO_KEY}","keyword":"01077778888","comment":"친절한 상담이었어요","score":5}""")
        post("GradeWrite", """{"member_key":"${MemberApi.DEMO_KEY}","keyword":"01055556666","comment":"응답이 빨랐어요","score":4}""")
        val activity = Robolectric.buildActivity(MyGradeActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        val comments = listOf("친절한 상담이었어요", "응답이 빨랐어요")
        // Waits until at least one seeded comment is drawn, which means the list has loaded.
        waitUntil { drawn(list).any { it in comments } }
        val first = row(list) as MyGradeAdapter.GradeViewHolder
        // The first row must show exactly one of the two comments; that one is taken as the grade
        // being deleted.
        val deleted = texts(first.itemView).single { it in comments }
        // The delete control the row shows reads as one.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.btn_delete), first.binding.titleView.text.toString())
        // titleView acts as the row's delete control. The AlertDialog's positive button confirms.
        first.binding.titleView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // One grade row left in the backend.
        waitUntil { Backend.rows("grade").size == 1 }
        // The list is read again from page 1: the other grade's row alone is drawn, no copy of it.
        waitUntil { list.adapter!!.itemCount == 1 && drawn(list).filter { it in comments } == comments - deleted && list.childCount == 1 }
    }

    /**
     * serverDown runs the body with the server failing, so the grade load errors out.
     */
    @Test
    fun myGradesFailedLoadShowsTheReconnectLayerUnderTheToolbar() = serverDown {
        val activity = Robolectric.buildActivity(MyGradeActivity::class.java).setup().get()
        // Waits until the error layer covers the area under the toolbar, not the toolbar itself.
        waitUntilCoversUnder(activity.binding.searchBar.errorView, activity.binding.toolbar)
        assertEquals(listOf("내용을 불러오지 못했습니다. 잠시 후 다시 시도해 주세요.", "다시 시도"), texts(activity.binding.searchBar.errorView, shownOnly = true))
    }

    @Test
    fun mySpamReportIsListedAndDeleted() {
        // Seeds one spam report by this member.
        post("FraudSearchFeedback", """{"member_key":"${MemberApi.DEMO_KEY}","m_evaluation_phone":"0701234567","m_evaluation_value":"spam"}""")
        val activity = Robolectric.buildActivity(SpamListActivity::class.java).setup().get()
        val list = activity.binding!!.recyclerView
        (row(list) as SpamListAdapter.SpamItemViewHolder).binding.thumbnail.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil { Backend.rows("spam").isEmpty() }
        // The list must also empty itself after the backend row is gone.
        waitUntil { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun myFraudRecordsAreListed() {
        // smsProof() supplies the proof fields FraudNotify needs alongside the reported number.
        post("FraudNotify", """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cellphone":"01077778888","cheat_item":"중고 거래"}""")
        // The "fraud" type extra makes MyArticleActivity list fraud records rather than another
        // kind.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyArticleActivity::class.java).putExtra("type", "fraud")
        val activity = Robolectric.buildActivity(MyArticleActivity::class.java, intent).setup().get()
        row(activity.binding.articleList)
        // Exactly one record, the one just seeded.
        waitUntil { activity.binding.articleList.adapter!!.itemCount == 1 }
    }

    @Test
    fun myPostsAndCommentsHaveTheirOwnTabs() {
        post("ArticleWrite", """{"member_key":"${MemberApi.DEMO_KEY}","bbsid":"cheat_fan","subject":"감사합니다","content":"덕분에 피해를 막았어요"}""")
        // The newest article row holds the uid the two comments attach to.
        val uid = Backend.rows("article").last().get("uid").asInt
        post("CommentWrite", """{"member_key":"${MemberApi.DEMO_KEY}","article_uid":$uid,"content":"저도 같은 번호였어요"}""")
        post("CommentWrite", """{"member_key":"${MemberApi.DEMO_KEY}","article_uid":$uid,"content":"조심하세요"}""")
        val activity = Robolectric.buildActivity(MyArticleTabsActivity::class.java).setup().get()
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which by default is
        // its position. A page not yet created yields null.
        fun tab(i: Int) = activity.supportFragmentManager.findFragmentByTag("f$i")?.view?.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { tab(0)?.let { texts(it) }?.contains("감사합니다") == true }
        // Selecting the second page creates its fragment, which lists the member's comments.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitUntil { tab(1)?.let { texts(it) }?.containsAll(listOf("저도 같은 번호였어요", "조심하세요")) == true }
    }
}
