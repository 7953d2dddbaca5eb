/*
 * Exercises comment and reply flows on the cheat_guide board's guide article. myComment signs the
 * demo member in and writes a comment, and optionally a reply, directly through CommentRepository,
 * so every screen starts from known rows. openArticle opens ArticleDetailActivity, waits for the
 * expected row count and lays out the comment list so its rows exist as child views. From a row,
 * the tests reach the reply thread, the edit screen through the row menu, or the delete and block
 * dialogs. They then check the stored backend rows or the dialog texts.
 */
package kr.co.allabex.allabex.ui.comment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.databinding.CommentModifyBinding
import kr.co.allabex.allabex.databinding.ViewModelListBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.comment.detail.CommentDetailActivity
import kr.co.allabex.allabex.ui.comment.list.ArticleCommentListFragment
import kr.co.allabex.allabex.ui.comment.modify.CommentModifyActivity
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

/** Replies (one-line comments) through the comment thread, editing a comment or a reply, deleting a reply. */
@RunWith(RobolectricTestRunner::class)
class CommentThreadTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Evaluated on every read; first() picks the first cheat_guide article and throws if there is
     * none.
     */
    private val article get() = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }.get("uid").asInt

    /** The signed-in member's comment (and, if asked, a reply to it) under the guide article. */
    private fun myComment(withReply: Boolean) {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val repo = GlobalContext.get().get<CommentRepository>()
        // blockingGet waits until the write completes, so the comment row exists before its uid is
        // read below.
        repo.fetchCommentWrite("cheat_guide", article, null, "저도 당했어요", null, null, arrayListOf()).blockingGet()
        val comment = Backend.rows("comment").single().get("uid").asInt
        if (withReply) repo.fetchOneLineWrite("cheat_guide", article, comment, null, "어디서요?", null).blockingGet()
    }

    /** The article screen with its comment rows laid out. */
    private fun openArticle(rows: Int): Pair<ArticleDetailActivity, RecyclerView> {
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java)
            .putExtra("uid", article).putExtra("bbsid", "cheat_guide")).setup().get()
        // The count includes replies: one comment with one reply makes 2 rows, which is why
        // openArticle(2) goes with withReply = true.
        waitUntil { detail.viewModel.comments.value?.size == rows }
        val list = detail.supportFragmentManager.fragments.filterIsInstance<ArticleCommentListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // A RecyclerView creates no child views until it is measured and laid out. A 1000 by 3000
        // pixel area leaves room for both rows, so getChildAt(0) and getChildAt(1) exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 1000, 3000)
        return detail to list
    }

    private fun modifyScreen(detail: ArticleDetailActivity, row: View): CommentModifyActivity {
        row.findViewById<View>(R.id.btn_menu).performClick()
        // In the row menu dialog the top button leads to editing; deleteReply uses the bottom
        // button instead.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_top).performClick()
        // The edit screen is started for a result, so its intent is taken from
        // nextStartedActivityForResult and built here by hand.
        return Robolectric.buildActivity(CommentModifyActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
    }

    private fun binding(modify: CommentModifyActivity) =
        DataBindingUtil.getBinding<CommentModifyBinding>(modify.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun replyThroughCommentThread() {
        myComment(withReply = false)
        val (detail, list) = openArticle(1)
        list.getChildAt(0).findViewById<View>(R.id.btn_oneline).performClick()
        val thread = Robolectric.buildActivity(CommentDetailActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
        waitUntil { thread.viewModel.comments.value?.size == 1 }
        thread.binding.commentInput.setText("경찰에 신고하세요")
        // On this screen the profile image sends the reply; the stored row is read only after the
        // thread activity finishes.
        thread.binding.profileImage.performClick()
        waitUntil { thread.isFinishing }
        assertEquals("경찰에 신고하세요", Backend.rows("oneline").single().get("content").asString)
    }

    @Test
    fun editComment() {
        myComment(withReply = false)
        val (detail, list) = openArticle(1)
        val modify = modifyScreen(detail, list.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("저도 당했어요", binding(modify).contentEdit.text.toString())
        binding(modify).contentEdit.setText("저도 같은 번호로 당했어요")
        binding(modify).titleText.performClick()
        waitUntil { modify.isFinishing }
        assertEquals("저도 같은 번호로 당했어요", Backend.rows("comment").single().get("content").asString)
    }

    @Test
    fun emptyCommentEditIsRefused() {
        myComment(withReply = false)
        val (detail, list) = openArticle(1)
        val modify = modifyScreen(detail, list.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idle()
        // Only spaces, so the content counts as empty: a toast appears and the stored comment
        // keeps its old text.
        binding(modify).contentEdit.setText("  ")
        binding(modify).titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("댓글을 입력해 주세요.", ShadowToast.getTextOfLatestToast()?.toString())
        assertEquals("저도 당했어요", Backend.rows("comment").single().get("content").asString)
    }

    @Test
    fun editReply() {
        myComment(withReply = true)
        val (detail, list) = openArticle(2)
        val modify = modifyScreen(detail, list.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idle()
        binding(modify).contentEdit.setText("어느 사이트였나요?")
        binding(modify).titleText.performClick()
        waitUntil { modify.isFinishing }
        assertEquals("어느 사이트였나요?", Backend.rows("oneline").single().get("content").asString)
    }

    @Test
    fun deleteReply() {
        myComment(withReply = true)
        val (_, list) = openArticle(2)
        list.getChildAt(1).findViewById<View>(R.id.btn_menu).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_bottom).performClick()
        // The second dialog confirms deletion; the reply stays in the table with hidden set to 1.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil { Backend.rows("oneline").single().get("hidden").asInt == 1 }
    }

    @Test
    fun blockingACommenterAsksAboutNoOneByName() {
        // The test member comments on the operator's guide; the operator reads it and blocks the commenter.
        myComment(withReply = false)
        // Switches the signed-in key to the admin member after the comment is written, so the
        // article is opened as the operator.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", Backend.member("admin@example.com").get("member_key").asString)
        val (detail, list) = openArticle(1)
        waitUntil { detail.viewModel.articleDetailLive.value != null }
        DataBindingUtil.getBinding<ViewModelListBinding>(list.getChildAt(0))!!.imageBadge.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_block).performClick()
        // Only shown texts are collected so that hidden views cannot decide the check; the
        // assertion message lists every collected text.
        val ask = texts(ShadowDialog.getLatestDialog().window!!.decorView, shownOnly = true)
        assertTrue(ask.toString(), ask.any { it.contains("차단하시겠습니까?") } && ask.none { it.contains("운영자") })
    }
}
