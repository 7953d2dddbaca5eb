/*
 * Covers the case list for one number, its paging, the all-cases list with its spam tab, and
 * grades for a number, all against the in-process Backend. Cases are filed through the FraudNotify
 * endpoint with the demo key and an SMS proof, spam through FraudSearchFeedback and grades through
 * GradeWrite. Each screen is built from the Intent the previous one started, walking search tabs,
 * fraud result, case list and detail as a member would. Backend rows such as article and grade are
 * edited directly to back-date a case and read to confirm deletions.
 */
package kr.co.allabex.allabex.ui.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ItemGradeListBinding
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.fraudList.FraudListActivity
import kr.co.allabex.allabex.ui.search.grade.GradeListActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Cases for one number, all cases and spam numbers and deleting a grade. */
@RunWith(RobolectricTestRunner::class)
class CaseListTest : SearchTestBase() {

    /**
     * The one number every case filed by reportCase is for.
     */
    private val fraudNumber = "01077778888"

    /**
     * Files one case for fraudNumber as the demo member; only the subject differs between calls.
     */
    private fun reportCase(subject: String) =
        post("FraudNotify", """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cellphone":"$fraudNumber","subject":"$subject"}""")

    @Test
    fun casesOfOneNumberAreListedAndOpen() {
        logIn()
        reportCase("예전 택배 사기")
        reportCase("중고 카메라 사기")
        // The first case was registered 150 days ago: the result names the last 3 months, and its list keeps to them.
        Backend.rows("article").first { it.has("fraud") }.addProperty("d_regis", LocalDate.now().minusDays(150).format(DateTimeFormatter.BASIC_ISO_DATE) + "132345")
        // The number is typed into the search tab's field and searched through the keyboard's
        // search action.
        val search = Robolectric.buildActivity(SearchTabsActivity::class.java).setup().get().binding.layoutInput.editMainSearch
        search.setText(fraudNumber)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val result = Robolectric.buildActivity(SearchResultFraudActivity::class.java, nextScreen()).setup().get()
        // The result is taken as loaded once the subtitle's colour turns red_dark.
        waitUntil { result.binding.subtitle.currentTextColor == app.getColor(R.color.red_dark) }
        assertEquals("최근 3개월", result.binding.subtitle.text.toString())
        result.binding.infoContainer.performClick()
        val activity = Robolectric.buildActivity(FraudListActivity::class.java, nextScreen()).setup().get()
        waitUntil { texts(activity.binding.recyclerView, shownOnly = true).any { it.contains("중고 카메라 사기") } }
        // One row only: the 150-day-old case lies outside three months, about 90 days, leaving the
        // camera case.
        assertEquals(1, activity.binding.recyclerView.childCount)
        activity.binding.recyclerView.getChildAt(0).performClick()
        val next = nextScreen()
        assertEquals(FraudDetailActivity::class.java.name, next.component!!.className)
        // The detail must open the newest article, the camera case, by its uid.
        assertEquals(Backend.rows("article").last().get("uid").asInt, next.getIntExtra("uid", -1))
    }

    @Test
    fun casesOfOneNumberLoadTheNextPageAsTheListIsDraggedDown() {
        logIn()
        // 21 cases, one more than the 20 the first page must hold.
        repeat(21) { reportCase("택배 사기 $it") }
        val search = Robolectric.buildActivity(SearchTabsActivity::class.java).setup().get().binding.layoutInput.editMainSearch
        search.setText(fraudNumber)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val result = Robolectric.buildActivity(SearchResultFraudActivity::class.java, nextScreen()).setup().get()
        waitUntil { result.binding.subtitle.currentTextColor == app.getColor(R.color.red_dark) }
        result.binding.infoContainer.performClick()
        val activity = Robolectric.buildActivity(FraudListActivity::class.java, nextScreen()).setup().get()
        // Counts matching row texts whether shown or not, since the rows sit inside a scroll view.
        val cases = { texts(activity.binding.recyclerView).count { it.startsWith("택배 사기 ") } }
        // First page: 20 of the 21.
        waitUntil { cases() == 20 }
        // A drag moves the list a little at a time, down to its end.
        val scroll = activity.binding.scrollView
        // Steps of 50 pixels until the scroll view can go no further down, so the list reaches its
        // end.
        while (scroll.canScrollVertically(1)) scroll.scrollBy(0, 50)
        // Reaching the end must load the last case, making 21.
        waitUntil { cases() == 21 }
    }

    @Test
    fun allCasesListOpensADetailAndTheSpamTabListsNumbers() {
        logIn()
        reportCase("택배 사기")
        // A spam rating for another number, so the spam tab has a number to list.
        post("FraudSearchFeedback", """{"member_key":"${MemberApi.DEMO_KEY}","m_evaluation_phone":"01099990000","m_evaluation_value":"spam"}""")
        val activity = Robolectric.buildActivity(FraudAllListActivity::class.java).setup().get()
        val list = activity.binding.rvList
        waitUntil { texts(list, shownOnly = true).contains("택배 사기") }
        list.getChildAt(0).performClick()
        val next = nextScreen()
        assertEquals(FraudDetailActivity::class.java.name, next.component!!.className)
        // The detail receives the case through a "content" extra.
        assertTrue(next.hasExtra("content"))

        // The spam tab is read from the same rvList view.
        activity.binding.tvTabSpamNumber.performClick()
        waitUntil { texts(list, shownOnly = true).contains("01099990000") }
    }

    @Test
    fun ownGradeIsDeleted() {
        logIn()
        // A score-2 grade written with the demo key, so it counts as the member's own.
        post("GradeWrite", """{"member_key":"${MemberApi.DEMO_KEY}","keyword":"$fraudNumber","comment":"응답이 느려요 주의하세요","score":2}""")
        val activity = Robolectric.buildActivity(GradeListActivity::class.java,
            Intent(app, GradeListActivity::class.java).putExtra("keyword", fraudNumber)).setup().get()
        val list = activity.binding.recyclerView as RecyclerView
        waitUntil { list.childCount == 1 }
        // Tapping the row's titleView opens an AlertDialog; its positive button confirms the
        // delete.
        androidx.databinding.DataBindingUtil.getBinding<ItemGradeListBinding>(list.getChildAt(0))!!.titleView.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Passes only when both the backend row and the screen's list are empty.
        waitUntil { Backend.rows("grade").isEmpty() && activity.viewModel.grades.value?.isEmpty() == true }
    }

    @Test
    fun everyGradeShowsItsCommentAndOnlyMineOffersDelete() {
        logIn()
        post("GradeWrite", """{"member_key":"${MemberApi.DEMO_KEY}","keyword":"$fraudNumber","comment":"응답이 느려요 주의하세요","score":2}""")
        // The operator's key, so the second grade belongs to another member.
        val operator = Backend.member("admin@example.com")!!.get("member_key").asString
        post("GradeWrite", """{"member_key":"$operator","keyword":"$fraudNumber","comment":"거래가 깔끔하고 친절했어요","score":5}""")
        val activity = Robolectric.buildActivity(GradeListActivity::class.java,
            Intent(app, GradeListActivity::class.java).putExtra("keyword", fraudNumber)).setup().get()
        val list = activity.binding.recyclerView as RecyclerView
        waitUntil { list.childCount == 2 }
        // Finds the row showing the comment, failing if none or more than one does.
        fun row(comment: String) = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it, shownOnly = true).contains(comment) }
        val mine = androidx.databinding.DataBindingUtil.getBinding<ItemGradeListBinding>(row("응답이 느려요 주의하세요"))!!
        val theirs = androidx.databinding.DataBindingUtil.getBinding<ItemGradeListBinding>(row("거래가 깔끔하고 친절했어요"))!!
        assertTrue(mine.titleView.isShown)
        assertEquals(app.getString(R.string.btn_delete), mine.titleView.text.toString())
        // The other member's delete control is GONE, not just hidden.
        assertEquals(View.GONE, theirs.titleView.visibility)
    }
}
