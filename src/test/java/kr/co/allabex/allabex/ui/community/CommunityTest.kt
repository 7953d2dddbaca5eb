/*
 * Checks the community screens under Robolectric, using articles and comments that the tests add
 * through post and read back through Backend.rows. A test builds MainActivity and switches to the
 * community tab, then finds CategoryFragment and CommunityFeedFragment by searching the nested
 * fragment managers. Rows are checked through rowAt, which forces the RecyclerView to bind the
 * wanted position at a fixed 1080 by 1920 size. A tap's started intent is taken from the
 * application's shadow and built into its own activity, so each screen after a tap is checked
 * alone. The writer's-sheet test chains dialogs, always reading the latest one after each tap.
 */
package kr.co.allabex.allabex.ui.community

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.ActivityArticleDetailBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.community.main.CategoryFragment
import kr.co.allabex.allabex.ui.community.main.CommunityFeedFragment
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.utils.CheatCategoryUtils
import org.junit.Assert.assertEquals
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

/** Community home feed and categories, a board's list and an article's detail, its writer's sheet. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest : AppTest() {

    /**
     * A getter, so each use reads the current Robolectric application; it is used to build intents
     * and, through its shadow, to read the queue of started activities.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun communityTabShowsTheFeedAndTheServersCategoriesAndEachRowOpensItsBoard() {
        // Members' posts on three boards of the feed (an arrest report's row shows its summary), written through the server's endpoint.
        for ((board, subject, content) in listOf(Triple("cheat_fan", "덕분에 피해를 막았어요", "감사합니다"),
                Triple("cheat_idea", "검색 기록을 지우는 버튼이 있으면 좋겠어요", "감사합니다"), Triple("cheat_catch", "사기범 검거 소식", "경찰서에서 검거 소식을 받았습니다."))) {
            // The JSON is built by interpolation with no escaping, which works because none of
            // these subjects or contents holds a quote or backslash; a value with one would
            // produce broken JSON.
            val json = """{"member_key":"${MemberApi.DEMO_KEY}","bbsid":"$board","subject":"$subject","content":"$content"}"""
            // All three articles are written before MainActivity is built, so the feed's first
            // load already includes them.
            post("ArticleWrite", json)
        }
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists for the next line.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the community item only queues the fragment change; idling the main looper on
        // the next line runs it before the fragments are searched.
        main.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_community, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // A local function rather than a value, because the CategoryFragment and its view may not
        // exist yet; each call searches again and returns null until the fragment has a view with
        // a recyclerView.
        fun list() = main.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it } }
            .filterIsInstance<CategoryFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        // The server's 11 boards between the empty header and footer rows.
        waitUntil { list()?.adapter?.itemCount == 13 && list()!!.childCount > 0 }
        // The same three-level search as list(); single() fails the test if the feed fragment is
        // missing or appears twice.
        val feed = main.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it } }
            .filterIsInstance<CommunityFeedFragment>().single().binding.recyclerView
        // Each feed row names its board and shows its subject once (an arrest report's row, its summary).
        waitUntil { (feed.adapter?.itemCount ?: 0) >= 3 }
        // The third pair checks the arrest report's content line, not its subject, because that
        // row shows its summary; for example cheat_catch is expected to show "경찰서에서 검거 소식을 받았습니다."
        // beside "검거 소식".
        for ((boardTitle, subject) in listOf("응원 한마디" to "덕분에 피해를 막았어요", "아이디어 제안" to "검색 기록을 지우는 버튼이 있으면 좋겠어요", "검거 소식" to "경찰서에서 검거 소식을 받았습니다.")) {
            // Every position is bound through rowAt and reduced to its shown texts; single {
            // subject in it } needs exactly one row holding the expected text, so a duplicated
            // article would fail here.
            val row = (0 until feed.adapter!!.itemCount).mapNotNull { feed.rowAt(it) }.map { texts(it, shownOnly = true) }.single { subject in it }
            // Checks that within the row the subject is shown once, not repeated in two views.
            assertEquals(1, row.count { it == subject })
            // The row's text list is the assertion message, so a failure prints what the row
            // actually showed.
            assertTrue(row.toString(), boardTitle in row)
        }
        // Each category row shows its board's name and a line on it, and opens that board, titled as the row.
        for (position in 1..11) {
            // The row may not be bound on the first try, so the test waits until rowAt returns it
            // before using it.
            waitUntil { list()!!.rowAt(position) != null }
            val row = list()!!.rowAt(position)!!
            // Empty texts are dropped and the first two remain; a row with fewer than two
            // non-empty texts throws here instead of reaching the assertions.
            val (name, line) = texts(row, shownOnly = true).filter { it.isNotEmpty() }
            // A description of two characters or fewer counts as missing; the line itself is the
            // failure message.
            assertTrue(line, line.length > 2)
            row.performClick()
            // nextStartedActivity removes the intent from the queue, so each loop pass reads the
            // intent its own click started.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(ArticleListActivity::class.java.name, next.component!!.className)
            // The row's name must equal the title that CheatCategoryUtils gives for the bbsid
            // extra the click sent, which ties the row to the board it opens.
            assertEquals(name, CheatCategoryUtils.getCategoryTitle(next.getStringExtra("bbsid")))
        }
        // The second board (cheat_guide) lists its article.
        list()!!.rowAt(2)!!.performClick()
        // The loop consumed every earlier intent, so this is the one started by the click on row
        // 2.
        val next = shadowOf(app).nextStartedActivity
        assertEquals("cheat_guide", next.getStringExtra("bbsid"))
        // Building from the captured intent passes the bbsid extra to the board exactly as the tap
        // sent it.
        val board = Robolectric.buildActivity(ArticleListActivity::class.java, next).setup().get()
        assertEquals("이용 가이드", board.binding.toolbar.title.toString())
        // rowAt returns null until the list has loaded, and == true turns that null into false so
        // the wait keeps going.
        waitUntil { board.binding.recyclerView.rowAt(0)?.let { texts(it).contains("선입금 요구, 안전결제 사칭 링크에 주의하세요.") } == true }
    }

    @Test
    fun emptyBoardSaysSoBesideItsRetry() {
        // No article is posted to cheat_idea in this test, so the board is expected to open empty.
        val board = Robolectric.buildActivity(ArticleListActivity::class.java,
            Intent(app, ArticleListActivity::class.java).putExtra("bbsid", "cheat_idea")).setup().get()
        // The reconnection layout is also where the empty-board message appears, beside its retry
        // button.
        val empty = board.findViewById<View>(R.id.http_page_reconnection_layout)
        waitUntil { empty.isShown }
        // The order is checked as well: the button's text comes first, then the message.
        assertEquals(listOf("다시 연결", "등록된 글이 없거나 글을 불러오지 못했습니다."), texts(empty, shownOnly = true))
    }

    @Test
    fun boardsReconnectLoadsTheRowsAndHidesTheLayer() {
        // lateinit because the board is assigned inside the serverDown lambda but clicked after
        // it.
        lateinit var board: ArticleListActivity
        // The board is built and its reconnection layer appears inside serverDown; the reconnect
        // tap happens after the block, when the server is back in reach.
        serverDown {
            board = Robolectric.buildActivity(ArticleListActivity::class.java,
                Intent(app, ArticleListActivity::class.java).putExtra("bbsid", "cheat_guide")).setup().get()
            waitUntil { board.findViewById<View>(R.id.http_page_reconnection_layout).isShown }
        }
        // Back in reach, 다시 연결 draws the guide's row and the layer goes.
        board.findViewById<View>(R.id.btnReconnect).performClick()
        // The test first waits for the guide's row, then for the layer to hide, so both results of
        // a single reconnect are checked.
        waitUntil { board.binding.recyclerView.rowAt(0)?.let { texts(it).contains("선입금 요구, 안전결제 사칭 링크에 주의하세요.") } == true }
        waitUntil { !board.findViewById<View>(R.id.http_page_reconnection_layout).isShown }
    }

    @Test
    fun feedsNewsRowShowsItsTitle() {
        // Backend.member is asserted non-null, so the test stops at once if the seeded admin
        // member is missing.
        val admin = Backend.member("admin@example.com")!!.get("member_key").asString
        // Posted with the admin's key to easy_news before MainActivity is built, so the feed's
        // first load can include it.
        post("ArticleWrite", """{"member_key":"$admin","bbsid":"easy_news","subject":"이번 주 사기 동향","content":"메신저 피싱이 늘었습니다."}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_community, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val feed = main.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it } }
            .filterIsInstance<CommunityFeedFragment>().single().binding.recyclerView
        // Every adapter position is bound through rowAt on each check, because an unbound news row
        // would not show its title.
        waitUntil { (0 until (feed.adapter?.itemCount ?: 0)).mapNotNull { feed.rowAt(it) }.any { "이번 주 사기 동향" in texts(it, shownOnly = true) } }
    }

    @Test
    fun feedsThankYouRowShowsItsCommentCount() {
        post("ArticleWrite", """{"member_key":"${MemberApi.DEMO_KEY}","bbsid":"cheat_thankyou_complete","subject":"환불 받았습니다","content":"도와주셔서 감사합니다."}""")
        // The last article row is taken to be the one just written, and its uid ties the two
        // comments to it.
        val uid = Backend.rows("article").last().get("uid").asInt
        // Two comments, so the thank-you row's count is expected to read "2".
        for (comment in listOf("축하드려요", "다행입니다")) post("CommentWrite", """{"member_key":"${MemberApi.DEMO_KEY}","article_uid":$uid,"content":"$comment"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_community, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val feed = main.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it } }
            .filterIsInstance<CommunityFeedFragment>().single().binding.recyclerView
        // The thank-you row shows its two comments' count beside its subject.
        waitUntil { (0 until (feed.adapter?.itemCount ?: 0)).mapNotNull { feed.rowAt(it) }.map { texts(it, shownOnly = true) }.any { "환불 받았습니다" in it && "2" in it } }
    }

    /** The list's row at [position], drawn: the list is scrolled to it and laid out. */
    private fun RecyclerView.rowAt(position: Int): View? {
        // scrollToPosition only requests the scroll; the measure and layout that follow are what
        // make the RecyclerView bind the row.
        scrollToPosition(position)
        // Exact 1080 by 1920 specs give the list a real size under Robolectric, which has no
        // window to size it.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // Returns null when the position is still not bound, for example before the adapter holds
        // it.
        return findViewHolderForAdapterPosition(position)?.itemView
    }

    @Test
    fun articleDetailShowsItsSubject() {
        // The first seeded cheat_guide article; its subject is expected in contentText.
        val article = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }
        val intent = Intent(app, ArticleDetailActivity::class.java)
            .putExtra("uid", article.get("uid").asInt).putExtra("bbsid", "cheat_guide")
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // The binding and its views are read with safe calls because they are null until the
        // screen has bound its content.
        waitUntil { activity.binding?.contentText?.text?.toString() == "중고거래 사기 유형" }
        // A member's post shows its hits and comments, each number right of its word on the word's row.
        val json = """{"member_key":"${MemberApi.DEMO_KEY}","bbsid":"cheat_fan","subject":"덕분에 피해를 막았어요","content":"감사합니다"}"""
        // The member's article is written only after the guide check, and Backend.rows(...).last()
        // then picks it up as the newest row.
        post("ArticleWrite", json)
        val post = Robolectric.buildActivity(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java)
            .putExtra("uid", Backend.rows("article").last().get("uid").asInt).putExtra("bbsid", "cheat_fan")).setup().get()
        // The cast reaches txtContent and commentBar, which are used as the hit and comment
        // counts.
        val binding = post.binding as ActivityArticleDetailBinding
        for ((word, count) in listOf("조회수" to binding.txtContent, "댓글" to binding.commentBar.titleView))
            // Waiting for non-empty text keeps wordBeside from being compared while the count is
            // still blank.
            waitUntil { count.text.isNotEmpty() && wordBeside(count) == word }
    }

    @Test
    fun aThankYouWhoseSmileyClosesBeforeItsBracketOpensShowsItsSubject() {
        // The ")" of the smiley comes before the unclosed "(", so the brackets do not pair; the
        // subject must still be shown exactly as written.
        val subject = "덕분에 피해를 막았어요 :) 감사합니다 (꾸벅"
        post("ArticleWrite", """{"member_key":"${MemberApi.DEMO_KEY}","bbsid":"cheat_thankyou","subject":"$subject","content":"감사합니다"}""")
        val post = Robolectric.buildActivity(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java)
            .putExtra("uid", Backend.rows("article").last().get("uid").asInt).putExtra("bbsid", "cheat_thankyou")).setup().get()
        waitUntil { post.binding?.contentText?.text?.toString() == subject }
    }

    @Test
    fun writersSheetBlocksThenUnblocksTheWriter() {
        // The stored demo key makes the screens act for a logged-in member, which the block and
        // unblock steps need.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        // The operator's guide, opened from its board's list.
        val board = Robolectric.buildActivity(ArticleListActivity::class.java,
            Intent(app, ArticleListActivity::class.java).putExtra("bbsid", "cheat_guide")).setup().get()
        waitUntil { board.binding.recyclerView.rowAt(0) != null }
        // The row is only clicked after the wait above has seen it bound.
        board.binding.recyclerView.rowAt(0)!!.performClick()
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, nextScreen()).setup().get()
        // The sheet needs the writer's data, so the header is tapped only after the article detail
        // has loaded.
        waitUntil { detail.viewModel.articleDetailLive.value != null }
        // Taps the writer to open the sheet (its block or unblock row shown, [shown] its lines), taps that row, then the confirming button.
        fun confirm(shown: List<String>, question: String, button: String, done: String) {
            // Each call opens a fresh sheet, so the rows shown reflect the current block state.
            detail.binding!!.headerLayout.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            val row = shown.last()
            // Only the operator label and texts starting with "차단" are kept, so the sheet's other
            // lines do not affect the exact, ordered comparison.
            assertEquals(shown, texts(sheet.window!!.decorView, shownOnly = true).filter { it == "운영자" || it.startsWith("차단") })
            // The last expected text picks the row to tap: "차단하기" selects btn_block, anything else
            // selects btn_unblock.
            sheet.findViewById<View>(if (row == "차단하기") R.id.btn_block else R.id.btn_unblock).performClick()
            // The confirmation is the newest dialog, opened by the tap on the sheet.
            val ask = ShadowDialog.getLatestDialog()
            assertTrue(texts(ask.window!!.decorView, shownOnly = true).any { it.startsWith(question) })
            // apply checks the right button's label before clicking it.
            ask.findViewById<TextView>(R.id.btn_right).apply { assertEquals(button, text.toString()) }.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == done }
        }
        confirm(listOf("운영자", "차단 및 신고", "차단하기"), "이 회원님을 차단하시겠습니까?", "차단", "차단되었습니다.")
        // The view model's flag must turn true before unblocking, or the next sheet would still
        // show the block row.
        waitUntil { detail.viewModel.articleDetailLive.value?.writerInfo?.isBlockedUser == true }
        // Once the writer is blocked the sheet has four matching texts, including the status line
        // "차단한 회원입니다.", and "차단 해제" comes last.
        confirm(listOf("운영자", "차단 및 신고", "차단한 회원입니다.", "차단 해제"), "이 회원님의 차단을 해제하시겠습니까?", "해제", "차단이 해제되었습니다.")
        waitUntil { detail.viewModel.articleDetailLive.value?.writerInfo?.isBlockedUser == false }
        detail.binding!!.headerLayout.performClick()
        // A third opening after unblocking shows "차단하기" again, which confirms the state went back.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView, shownOnly = true).contains("차단하기"))
    }
}
