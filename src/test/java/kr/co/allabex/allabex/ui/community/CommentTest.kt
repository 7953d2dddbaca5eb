package kr.co.allabex.allabex.ui.community

import android.content.Intent
import android.widget.TextView
import backend.Backend
import kr.co.allabex.allabex.R
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A signed-in member writes a comment under an article, then deletes it from its menu. */
@RunWith(RobolectricTestRunner::class)
class CommentTest : AppTest() {

    /** Signs the member in and gives the intent that opens the operator's guide article. */
    private fun signedInGuide(): Intent {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val article = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }
        return Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
            .putExtra("uid", article.get("uid").asInt).putExtra("bbsid", "cheat_guide")
    }

    @Test
    fun writeThenDeleteComment() {
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, signedInGuide()).setup().get()
        // As a person waits for the page: the article and its (empty) comment list have loaded.
        waitUntil { activity.viewModel.articleDetailLive.value != null && activity.viewModel.comments.value != null && !activity.viewModel.isLoading }
        activity.binding!!.commentInput.setText("좋은 정보 감사합니다")
        activity.binding!!.shareButton.performClick()
        waitUntil { Backend.rows("comment").any { it.toString().contains("좋은 정보 감사합니다") } }
        waitUntil { activity.viewModel.comments.value?.size == 1 }
        // The server keeps Seoul time, so the new comment reads as just written on any phone.
        assertTrue(texts(activity.window.decorView, shownOnly = true).joinToString("|").contains("테스트|방금 전|좋은 정보 감사합니다"))
        activity.showCommentMenu(0, false)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_bottom).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil { Backend.rows("comment").single().get("hidden")?.asInt == 1 }
    }

    @Test
    fun writeCommentAfterTurningThePhone() {
        val controller = Robolectric.buildActivity(ArticleDetailActivity::class.java, signedInGuide()).setup()
        waitUntil { controller.get().viewModel.articleDetailLive.value != null && !controller.get().viewModel.isLoading }
        // The screen is made anew as the phone turns; the comment list shown is the one the system restored.
        val activity = controller.recreate().get()
        waitUntil { activity.viewModel.articleDetailLive.value != null && !activity.viewModel.isLoading }
        activity.binding!!.commentInput.setText("돌려서 쓴 댓글")
        activity.binding!!.shareButton.performClick()
        waitUntil { activity.viewModel.comments.value?.size == 1 }
        assertEquals("", activity.binding!!.commentInput.text.toString())
    }
}
