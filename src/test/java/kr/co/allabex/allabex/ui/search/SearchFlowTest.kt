/*
 * Drives the search screens under Robolectric against the rows that Backend keeps. Each test signs
 * in through the base class and may report a case to the server first. It then types a search or
 * taps a menu and follows the Intent that nextScreen returns into the next activity. Finally it
 * checks that activity's views, the app database's search history or the server's tables. Some
 * tests rewrite a server row's d_regis stamp after the search to move it back in time, and
 * waitUntil polls until the asynchronous answers have reached the views or tables.
 */
package kr.co.allabex.allabex.ui.search

import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.db.AllaBexDB
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.model.SearchHistory
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity
import kr.co.allabex.allabex.ui.search.validity.AccountValidityActivity
import kr.co.allabex.allabex.ui.search.grade.GradeListActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Search home, search a number, search history, grades. */
@RunWith(RobolectricTestRunner::class)
class SearchFlowTest : SearchTestBase() {

    /**
     * The number every case in this file is reported against; cleanNumber is never reported here,
     * so searching it finds no case.
     */
    private val fraudNumber = "01077778888"
    private val cleanNumber = "01055556666"

    /** A fraud case reported on the server (its FraudNotify endpoint), which searches then find. */
    private fun historyKeywords(): List<String> = runBlocking {
        // Reads the member's history straight from the DAO's PagingSource with one refresh load of
        // up to 20 rows from the start (null key, no placeholders), so the order is the query's
        // own. The cast to Page fails the test if the load returns an error instead.
        val result = koin<AllaBexDB>().getSearchHistoryDao().getAllByUser(Backend.member("test@example.com")!!.get("uid").asInt)
            .load(androidx.paging.PagingSource.LoadParams.Refresh(null, 20, false))
        (result as androidx.paging.PagingSource.LoadResult.Page).data.map { it.keyword }
    }

    @Test
    fun searchHomeMenuOpensItsScreen() {
        logIn()
        reportCase(fraudNumber)
        // Two searches found the case (preventions; the first ran a year ago), one found none.
        for (number in listOf(fraudNumber, fraudNumber, cleanNumber)) { searchFromTabs(number); nextScreen() }
        // Moves only the first search_log row back one year: BASIC_ISO_DATE gives yyyyMMdd and
        // 120000 appends a time of day, so today's prevention count becomes 1 while the total
        // stays 2.
        Backend.rows("search_log").first().addProperty("d_regis", LocalDate.now().minusYears(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "120000")
        // The home screen is built only after the stamp changed, so the counters it requests read
        // the shifted row.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The counters read today's preventions, all preventions and all cases, each beside its word.
        for ((id, word, count) in listOf(Triple(R.id.main_cheat_1, "오늘 사기 예방", "1"), Triple(R.id.main_cheat_2, "누적 사기 예방", "2"),
                Triple(R.id.main_cheat_3, "누적 피해사례", "1")))
            // The counts arrive after setup, so each check polls until both the number and the
            // label that wordBeside finds next to it match.
            waitUntil { activity.findViewById<TextView>(id).let { it.text.toString() == count && wordBeside(it) == word } }
        // Depth-first search of the view tree for the first shown TextView with the menu's label;
        // it returns null while nothing matches, which is why the next line waits for it.
        fun menu(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == "등록하기") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { menu(g.getChildAt(it)) } }
        waitUntil { menu(activity.window.decorView) != null }
        // The menu's row (its list item's root) takes the tap.
        var row: View = menu(activity.window.decorView)!!
        // The label itself has no listener, so this walks up through the parents until it reaches
        // the view that has one.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val next = nextScreen()
        assertEquals(SelectFraudRegActivity::class.java.name, next.component!!.className)
        // The registration-choice screen is built from the very Intent the tap started, so it gets
        // the same extras; the test only checks that it shows some text.
        val select = Robolectric.buildActivity(SelectFraudRegActivity::class.java, next).setup().get()
        assertTrue(texts(select.window.decorView, shownOnly = true).isNotEmpty())
    }

    /**
     * Fires the IME search action on the filled field, the same path as the keyboard's search key;
     * the result screen it starts is read afterwards through nextScreen.
     */
    private fun searchFromTabs(keyword: String): SearchTabsActivity {
        val activity = Robolectric.buildActivity(SearchTabsActivity::class.java).setup().get()
        activity.binding.layoutInput.editMainSearch.setText(keyword)
        activity.binding.layoutInput.editMainSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return activity
    }

    @Test
    fun numberWithAReportedCaseShowsTheFraudResult() {
        logIn()
        reportCase(fraudNumber)
        // A second case for the same number with another suspect, so the search finds two cases.
        reportCase(fraudNumber, suspect = "선우하나래")
        // The cases were registered 5 and 4 months ago.
        val days = listOf(5L, 4L).map { LocalDate.now().minusMonths(it) }
        // Only article rows with a fraud property are dated, paired in insertion order with the 5-
        // and 4-month dates; zip stops at the shorter list, and 132345 appends a fixed time of day
        // to yyyyMMdd.
        Backend.rows("article").filter { it.has("fraud") }.zip(days) { a, d -> a.addProperty("d_regis", d.format(DateTimeFormatter.BASIC_ISO_DATE) + "132345") }
        searchFromTabs(fraudNumber)
        val next = nextScreen()
        assertEquals(SearchResultFraudActivity::class.java.name, next.component!!.className)
        // The search hands its answer to the result screen through this extra, and the activity
        // built next reads it.
        assertTrue(next.hasExtra("fraudSearchData"))
        val result = Robolectric.buildActivity(SearchResultFraudActivity::class.java, next).setup().get()
        waitUntil { texts(result.window.decorView, shownOnly = true).contains("등록된 피해 사례가 2건 있습니다.") }
        // The information row counts the cases' identifiers: two cases, each a phone number, no account or id (a
        // suspect's name is none).
        val info = result.fraudInformationBinding
        // Order is suspect, phone, account, id; the isShown check runs inside map, so a hidden
        // count fails before the values are compared.
        assertEquals(listOf("2", "2", "0", "0"), listOf(info.suspectCountText, info.phoneCountText, info.accountCountText, info.idCountText)
            .map { assertTrue(it.isShown); it.text.toString() })
        // The analysis reads the first and the last case's day.
        assertEquals(days.map { it.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) },
            listOf(result.fraudAnalysisBinding.firstDateText, result.fraudAnalysisBinding.lastDateText).map { it.text.toString() })
        // Each value of the analysis stands beside its word: the cases' total damage, the first and the last day.
        for ((word, value) in listOf("총 피해 금액" to result.fraudAnalysisBinding.costText,
                "최초 등록일" to result.fraudAnalysisBinding.firstDateText, "최근 등록일" to result.fraudAnalysisBinding.lastDateText))
            waitUntil { wordBeside(value) == word }
        // The newest case lies in the last 6 months, not 3: the 6-month label stands out, with no 3-month notice on a tap.
        val sixMonths = result.binding.titleText
        assertEquals("최근 6개월", sixMonths.text.toString())
        // Red marks the 6-month window as the one the newest case falls in.
        assertEquals(app.getColor(R.color.red_dark), sixMonths.currentTextColor)
        // performClick returns false when no click listener ran, which is how the missing 3-month
        // notice is asserted.
        assertFalse(sixMonths.performClick())
    }

    @Test
    fun numberWithoutCasesShowsTheNoneResultWithItsMenusAndIsKeptInHistory() {
        logIn()
        searchFromTabs(cleanNumber)
        val next = nextScreen()
        assertEquals(SearchResultNoneActivity::class.java.name, next.component!!.className)
        // The clean number must become the only history entry, written after the search, hence the
        // wait.
        waitUntil { historyKeywords() == listOf(cleanNumber) }

        // A non-subscriber's feedback tap shows the premium sheet; the account row opens the account check.
        val result = Robolectric.buildActivity(SearchResultNoneActivity::class.java, next).setup().get()
        waitUntil { result.binding.layoutAddFeedback.rootLayout.isShown && result.binding.layoutAddAccount.rootLayout.isShown }
        result.binding.layoutAddFeedback.rootLayout.performClick()
        // The premium sheet is recognised by its title among the latest dialog's shown texts; a
        // null dialog keeps the wait going.
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView, shownOnly = true).contains("검색 결과 피드백") } == true }
        result.binding.layoutAddAccount.rootLayout.performClick()
        assertEquals(AccountValidityActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun officialNumberShowsNoPremiumHeader() {
        logIn()
        searchFromTabs("0212345678")
        val result = Robolectric.buildActivity(SearchResultNoneActivity::class.java, nextScreen()).setup().get()
        // Waits for the login status and for pending answers to settle, so the header is checked
        // after the screen has had its chance to show it.
        waitUntil { result.viewModel.loginStatus.value != null }
        awaitAnswers()
        assertFalse(result.binding.layoutHasData.isShown)
    }

    @Test
    fun tooShortKeywordShowsTheServersError() {
        logIn()
        // A two-character keyword: the refusal arrives as a toast, and no result screen is started
        // (nextStartedActivity stays null).
        searchFromTabs("01")
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString()?.contains("3자 이상") == true }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun historyTabListsDeletesAndPrunes() {
        logIn()
        val uid = Backend.member("test@example.com")!!.get("uid").asInt
        runBlocking {
            // Seeds two history rows for the member: one stamped now and one 100 days old (100 ×
            // 86,400,000 ms per day).
            koin<AllaBexDB>().getSearchHistoryDao().insert(SearchHistory(cleanNumber, System.currentTimeMillis(), uid, false))
            koin<AllaBexDB>().getSearchHistoryDao().insert(SearchHistory("01000001111", System.currentTimeMillis() - 100L * 86_400_000L, uid, false))
        }
        val activity = Robolectric.buildActivity(SearchTabsActivity::class.java).setup().get()
        // Page 1 of the pager is the history tab.
        activity.binding.viewPager.currentItem = 1
        // Opening the tab drops entries older than 90 days and lists the rest.
        waitUntil { historyKeywords() == listOf(cleanNumber) && texts(activity.binding.viewPager, shownOnly = true).contains(cleanNumber) }
        // findViewById returns the first delete button in the pager, which after pruning belongs
        // to the only remaining entry.
        activity.binding.viewPager.findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { historyKeywords().isEmpty() }
    }

    @Test
    fun writingAGradeStoresItOnTheServer() {
        logIn()
        val activity = Robolectric.buildActivity(GradeListActivity::class.java, Intent(app, GradeListActivity::class.java)
            .putExtra("keyword", cleanNumber)).setup().get()
        activity.binding.editComment.setText("친절하게 거래했어요 좋아요")
        // The back image is the tap that submits the typed grade on this screen.
        activity.binding.backImage.performClick()
        waitUntil { Backend.rows("grade").any { it.get("keyword").asString == cleanNumber } }
        // After the server stores the grade, the screen's list reloads and holds exactly that one
        // grade.
        waitUntil { activity.viewModel.grades.value?.size == 1 }
    }

    @Test
    fun tooShortGradeCommentIsRefused() {
        logIn()
        val activity = Robolectric.buildActivity(GradeListActivity::class.java, Intent(app, GradeListActivity::class.java)
            .putExtra("keyword", cleanNumber)).setup().get()
        // The comment is refused locally: the warning toast is already there without waiting, and
        // the server's grade table stays empty.
        activity.binding.editComment.setText("좋아요")
        activity.binding.backImage.performClick()
        assertEquals(app.getString(R.string.warn_grade_comment_short), ShadowToast.getTextOfLatestToast()?.toString())
        assertTrue(Backend.rows("grade").isEmpty())
    }

}
