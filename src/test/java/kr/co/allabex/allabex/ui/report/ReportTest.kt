/*
 * Checks the report flow end to end against the in-process Backend. A member opens a cheat_guide
 * article and reaches ReportActivity from the article menu, from a comment's profile sheet or from
 * the writer's header sheet, then submits. Each report screen is built from the Intent the detail
 * activity started, so the extras the detail passes are what gets sent. Success is read from the
 * one row in the "singo" table: its member uid must be the operator's, and its type must name
 * article or comment. An empty report must write nothing and show a toast.
 */
package kr.co.allabex.allabex.ui.report

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.databinding.ViewModelListBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.comment.list.ArticleCommentListFragment
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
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

/** A member reports another member's article, or the writer of a comment. */
@RunWith(RobolectricTestRunner::class)
class ReportTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up from Koin on each use, so it is the instance the current test's container holds.
     */
    private val prefs get() = GlobalContext.get().get<PreferenceManager2>()
    /**
     * The first seeded article of board cheat_guide; each test reports this article or a comment
     * on it.
     */
    private val article get() = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }
    /**
     * The operator, the member every report row here must name as reported.
     */
    private val admin get() = Backend.member("admin@example.com")

    private fun openArticle(): ArticleDetailActivity {
        // Switches the session to the demo member before the detail loads, so the reporter differs
        // from the operator being reported.
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java)
            .putExtra("uid", article.get("uid").asInt).putExtra("bbsid", "cheat_guide")).setup().get()
        // Returns only once the article has arrived, so menu and header taps act on a loaded
        // article.
        waitUntil { detail.viewModel.articleDetailLive.value != null }
        return detail
    }

    @Test
    fun reportArticleFromItsMenu() {
        val detail = openArticle()
        shadowOf(detail).clickMenuItem(R.id.menu_article_report)
        // Robolectric only records the started Intent; building the activity from it runs the
        // report screen with exactly the extras the detail sent.
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        report.findViewById<EditText>(R.id.content_edit).setText("광고 글입니다")
        submit(report)
        waitUntil { report.isFinishing }
        // single() also fails if the submit wrote more or fewer than one report.
        val row = Backend.rows("singo").single()
        assertEquals(admin.get("uid").asInt, row.get("singo_memberuid").asInt)
        assertEquals(article.get("uid").asInt, row.get("singo_uid").asInt)
        assertEquals("article", row.get("singo_type").asString)
    }

    @Test
    fun reportCommentWriterFromTheCommentSheet() {
        // The operator comments first, then the test member reads the article.
        prefs.writeEncryptedString("KeyEncrypted", admin.get("member_key").asString)
        GlobalContext.get().get<CommentRepository>()
            .fetchCommentWrite("cheat_guide", article.get("uid").asInt, null, "링크 누르세요", null, null, arrayListOf()).blockingGet()
        val detail = openArticle()
        waitUntil { detail.viewModel.comments.value?.size == 1 }
        val list = detail.supportFragmentManager.fragments.filterIsInstance<ArticleCommentListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Exactly 1000 wide with unspecified height, then laid out 3000 tall, so the first comment
        // row is bound and on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 1000, 3000)
        // Tapping the comment row's imageBadge brings up the profile sheet checked next.
        DataBindingUtil.getBinding<ViewModelListBinding>(list.getChildAt(0))!!.imageBadge.performClick()
        // The sheet reads as a member's profile; the blocked-member line shows only for a member blocked.
        assertEquals(profileSheet, texts(ShadowDialog.getLatestDialog().window!!.decorView, shownOnly = true))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_report).performClick()
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        report.findViewById<EditText>(R.id.content_edit).setText("피싱 링크를 올립니다")
        submit(report)
        waitUntil { report.isFinishing }
        val row = Backend.rows("singo").single()
        assertEquals(admin.get("uid").asInt, row.get("singo_memberuid").asInt)
        assertEquals("comment", row.get("singo_type").asString)
    }

    /**
     * The sheet's visible texts in the order texts() yields them; the comment sheet and the header
     * sheet must both equal this list.
     */
    private val profileSheet = listOf("회원 프로필", "운영자", "차단 및 신고", "차단하기", "신고하기", "취소", "쪽지 보내기")

    @Test
    fun emptyReportIsRefused() {
        val detail = openArticle()
        // The writer's sheet, opened from the article's header, reads as the commenter's does.
        detail.binding!!.headerLayout.performClick()
        assertEquals(profileSheet, texts(ShadowDialog.getLatestDialog().window!!.decorView, shownOnly = true))
        // The sheet's report button starts ReportActivity; its Intent is taken just below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_report).performClick()
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        submit(report)
        // Runs pending main-looper work so the refusal's toast is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("신고 내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast()?.toString())
        // An empty report reaches the backend not at all.
        assertTrue(Backend.rows("singo").isEmpty())
    }

    /** The screen's submit button, which the binding wires to btnReportOnClick. */
    private fun submit(report: ReportActivity) =
        (report.findViewById<View>(R.id.content_edit).parent as ViewGroup).children.single { it is Button }.performClick()
}
