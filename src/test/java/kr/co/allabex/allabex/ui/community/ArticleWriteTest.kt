/*
 * Walks the board write screen through creating, editing and deleting articles as the demo member.
 * writeScreenFrom opens a board list and taps its write button to get the exact intent the list
 * starts. That intent is built into ArticleWriteActivity, or, for the suggestion board, into
 * ContactSelectActivity, which leads on to it. Photos are small files in the cache directory,
 * returned through a faked gallery result. After the submit tap, each test checks the backend
 * article rows, including refusals that leave the row count unchanged.
 */
package kr.co.allabex.allabex.ui.community

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.databinding.ArticleWriteBinding
import kr.co.allabex.allabex.databinding.ActivitySelectContactBindingImpl
import kr.co.allabex.allabex.databinding.ImageButtonsBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteActivity
import kr.co.allabex.allabex.ui.help.contactSelect.ContactSelectActivity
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
import java.io.File

/** A member writes, edits and deletes a board article with photos. */
@RunWith(RobolectricTestRunner::class)
class ArticleWriteTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test calls this first; the member key is stored under this encrypted preference.
     */
    private fun logIn() = GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)

    private fun photo(name: String): Uri =
        Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)) })

    /** Opens the write screen the board list's write button starts. */
    private fun writeScreenFrom(bbsid: String): Intent {
        val list = Robolectric.buildActivity(ArticleListActivity::class.java,
            Intent(app, ArticleListActivity::class.java).putExtra("bbsid", bbsid)).setup().get()
        // backImage is the list's write button here; its started intent is returned unbuilt.
        list.binding.backImage.performClick()
        return shadowOf(list).nextStartedActivityForResult.intent
    }

    private fun binding(write: ArticleWriteActivity) =
        DataBindingUtil.getBinding<ArticleWriteBinding>(write.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun attachPhoto(write: ArticleWriteActivity, uri: Uri) {
        // Starts the gallery pick, then answers that same intent with RESULT_OK and the file URI
        // as if the user chose a photo. Idling the looper lets the screen add the picked photo.
        write.btnImgAttachOnClick(write.findViewById(R.id.mygallery))
        shadowOf(write).receiveResult(shadowOf(write).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun writeArticleWithPhoto() {
        logIn()
        val intent = writeScreenFrom("cheat_fan")
        val write = Robolectric.buildActivity(ArticleWriteActivity::class.java, intent).setup().get()
        val binding = binding(write)
        // The content box (the binding's titleEdit) asks for the content, not for a title.
        assertTrue(binding.titleEdit.hint.toString(), binding.titleEdit.hint.endsWith("내용을 입력해 주세요."))
        binding.contentEdit.setText("택배 사기 조심")
        binding.titleEdit.setText("선입금 후 연락이 끊긴 판매자가 있었습니다.")
        attachPhoto(write, photo("p1.png"))
        // counterText acts as the submit button; the activity finishes once the article is saved.
        binding.counterText.performClick()
        waitUntil { write.isFinishing }
        // subject holds what was typed into contentEdit, so the row is found by that text and
        // checked for its board and its single file.
        val row = Backend.rows("article").single { it.get("subject")?.asString == "택배 사기 조심" }
        assertEquals("cheat_fan", row.get("bbsid").asString)
        assertEquals(1, row.getAsJsonArray("file_info_list").size())
    }

    @Test
    fun suggestionIsWrittenThroughContactSelect() {
        logIn()
        val select = Robolectric.buildActivity(ContactSelectActivity::class.java, writeScreenFrom("suggestion")).setup().get()
        val button = DataBindingUtil.getBinding<ActivitySelectContactBindingImpl>(select.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.contactTypeBottomButton
        // The bottom button is clicked only once it is laid out below the toolbar.
        waitUntilShownUnder(button, select.findViewById(R.id.toolbar))
        button.performClick()
        val write = Robolectric.buildActivity(ArticleWriteActivity::class.java,
            shadowOf(select).nextStartedActivityForResult.intent).setup().get()
        val binding = binding(write)
        binding.contentEdit.setText("앱 제안")
        binding.titleEdit.setText("검색 결과를 공유하는 버튼이 있으면 좋겠습니다.")
        binding.counterText.performClick()
        waitUntil { write.isFinishing }
        assertEquals("suggestion", Backend.rows("article").single { it.get("subject")?.asString == "앱 제안" }.get("bbsid").asString)
    }

    @Test
    fun shortContentIsRefused() {
        logIn()
        val before = Backend.rows("article").size
        val write = Robolectric.buildActivity(ArticleWriteActivity::class.java, writeScreenFrom("cheat_fan")).setup().get()
        val binding = binding(write)
        // The body is shorter than the ten characters the toast asks for, so the row count must
        // stay as it was.
        binding.contentEdit.setText("제목")
        binding.titleEdit.setText("짧은 글")
        binding.counterText.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "글 내용을 10자 이상 작성해 주세요." }
        assertEquals(before, Backend.rows("article").size)
    }

    @Test
    fun mutedMemberIsToldAndStaysOnTheForm() {
        logIn()
        // Marks the demo member muted in the backend; the write is refused, the toast names the
        // restriction and the form stays open.
        Backend.member("test@example.com").addProperty("donation", "mute")
        val before = Backend.rows("article").size
        val write = Robolectric.buildActivity(ArticleWriteActivity::class.java, writeScreenFrom("cheat_fan")).setup().get()
        binding(write).contentEdit.setText("제목입니다")
        binding(write).titleEdit.setText("신고가 쌓인 회원이 쓰는 글입니다.")
        binding(write).counterText.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "신고 누적으로 글쓰기가 제한된 계정입니다." }
        assertFalse(write.isFinishing)
        assertEquals(before, Backend.rows("article").size)
    }

    /** The member's own article with two photos, written through the app's repository. */
    private fun myArticleWithTwoPhotos(): Int {
        // Writes straight through the repository with two photo URIs, blocking until the call
        // completes so the row can be looked up at once.
        GlobalContext.get().get<ArticleRepository>().fetchArticleWrite("cheat_fan", -1, null, "사진 두 장", "사진 두 장을 올린 글입니다.",
            null, null, null, null, null, null, null, null, null, arrayListOf(photo("a.png"), photo("b.png")), false).blockingGet()
        return Backend.rows("article").single { it.get("subject")?.asString == "사진 두 장" }.get("uid").asInt
    }

    private fun openDetail(uid: Int): ArticleDetailActivity {
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java,
            Intent(app, ArticleDetailActivity::class.java).putExtra("uid", uid).putExtra("bbsid", "cheat_fan")).setup().get()
        // articleDetailLive becomes non-null once the article has loaded, so the menu items below
        // act on loaded data.
        waitUntil { detail.viewModel.articleDetailLive.value != null }
        return detail
    }

    @Test
    fun editArticleDropsAPhoto() {
        logIn()
        val uid = myArticleWithTwoPhotos()
        val detail = openDetail(uid)
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        val write = Robolectric.buildActivity(ArticleWriteActivity::class.java,
            shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
        val binding = binding(write)
        // The edit screen first loads both stored photos into its recycler.
        waitUntil { binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals("사진 두 장을 올린 글입니다.", binding.titleEdit.text.toString())
        // Measuring and laying out the recycler creates its item views. That lets the first
        // photo's leftIcon be tapped, which drops it, so the saved row then lists one file.
        binding.recyclerView.measure(0, 0); binding.recyclerView.layout(0, 0, 1000, 1000)
        DataBindingUtil.getBinding<ImageButtonsBinding>(binding.recyclerView.getChildAt(0))!!.leftIcon.performClick()
        binding.titleEdit.setText("사진 한 장은 내렸습니다. 확인 부탁드립니다.")
        binding.counterText.performClick()
        waitUntil { write.isFinishing }
        val row = Backend.rows("article").single { it.get("uid").asInt == uid }
        assertEquals("사진 한 장은 내렸습니다. 확인 부탁드립니다.", row.get("content").asString)
        assertEquals(1, row.getAsJsonArray("file_info_list").size())
    }

    @Test
    fun deleteArticleFromItsMenu() {
        logIn()
        val uid = myArticleWithTwoPhotos()
        val detail = openDetail(uid)
        shadowOf(detail).clickMenuItem(R.id.menu_delete)
        // Confirms deletion; the article stays stored with hidden set to 1, and the detail screen
        // then closes.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_right).performClick()
        waitUntil { Backend.rows("article").single { it.get("uid").asInt == uid }.get("hidden").asInt == 1 }
        waitUntil { detail.isFinishing }
    }
}
