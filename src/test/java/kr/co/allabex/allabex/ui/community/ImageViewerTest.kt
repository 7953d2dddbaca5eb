/*
 * Checks the photo viewers by adding photos through the repositories taken from Koin, waiting on
 * each write with blockingGet, and then tapping images on the detail and list screens. The intent
 * each tap starts is taken from a shadow and built into ImagePagerActivity, BigImageActivity or
 * NewsDetailActivity, and the viewer's page counter, current page or title is then checked. photos
 * writes small files in the cache directory to upload. laidOut gives a RecyclerView a size,
 * because rows are only bound after a measure and layout.
 */
package kr.co.allabex.allabex.ui.community

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.databinding.ImageContainerBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.comment.list.ArticleCommentListFragment
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.detail.image.BigImageActivity
import kr.co.allabex.allabex.ui.community.detail.image.BigImageFragment
import kr.co.allabex.allabex.ui.community.detail.image.ImagePagerActivity
import kr.co.allabex.allabex.ui.community.detail.news.NewsDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.io.File

/** News detail, its photo pager and the full-screen viewers of an article's and a comment's photos. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin on each access, so it reads the same PreferenceManager2 the app uses.
     */
    private val prefs get() = GlobalContext.get().get<PreferenceManager2>()

    /**
     * Writes n files, img1.png to imgn.png, each of four bytes whose last byte is its index, so
     * the files differ; for n = 2 the list holds the Uris of img1.png and img2.png.
     */
    private fun photos(n: Int) = ArrayList((1..n).map { i ->
        Uri.fromFile(File(app.cacheDir, "img$i.png").apply { writeBytes(byteArrayOf(1, 2, 3, i.toByte())) }) })

    private fun laidOut(list: RecyclerView) = list.apply {
        // A height spec of 0 is UNSPECIFIED, so the list can grow to fit its rows; the 3000-pixel
        // layout then binds the rows that fit, and the list is returned for chaining.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1000, 3000)
    }

    @Test
    fun commentPhotoOpensTheViewer() {
        // The comment write needs a logged-in member, so the demo key is stored first.
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val article = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }.get("uid").asInt
        // blockingGet makes the write with its two photos finish before the detail screen loads
        // its comments.
        GlobalContext.get().get<CommentRepository>()
            .fetchCommentWrite("cheat_guide", article, null, "캡처 첨부합니다", null, null, photos(2)).blockingGet()
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java)
            .putExtra("uid", article).putExtra("bbsid", "cheat_guide")).setup().get()
        // Waits for exactly one comment so that child 0 of the comment list is this comment.
        waitUntil { detail.viewModel.comments.value?.size == 1 }
        val comments = laidOut(detail.supportFragmentManager.fragments.filterIsInstance<ArticleCommentListFragment>().single()
            .requireView().findViewById(R.id.recyclerview))
        // The comment's attached-photo list has to be laid out on its own, or its image rows would
        // not be bound.
        val photoRow = laidOut(comments.getChildAt(0).findViewById(R.id.recyclerViewAttached))
        // Child 1 is the second of the two photos, so the viewer is expected to open on index 1
        // with the counter "2/2".
        DataBindingUtil.getBinding<ImageContainerBinding>(photoRow.getChildAt(1))!!.image.performClick()
        // The intent is read from the detail activity's shadow, which recorded the start.
        val viewer = Robolectric.buildActivity(ImagePagerActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals("2/2", viewer.binding.pageCounter.text.toString())
        assertEquals(1, viewer.viewPager.currentItem)
        assertTrue(viewer.supportFragmentManager.fragments.any { it is BigImageFragment })
    }

    @Test
    fun articleImageTapOpensTheBigViewer() {
        val article = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }.get("uid").asInt
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java)
            .putExtra("uid", article).putExtra("bbsid", "cheat_guide")).setup().get()
        val page = detail.binding!!.contentWebView
        val photo = "http://127.0.0.1/photo.png"
        // The fake hit-test result makes the WebView report an image with this URL, so no page
        // needs to load.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, photo))
        // A single ACTION_UP at (10, 10) is what the content view reacts to.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val started = shadowOf(app).nextStartedActivity
        // The tapped image's URL reaches the big viewer unchanged in its url extra.
        assertEquals(photo, started.getStringExtra("url"))
        val viewer = Robolectric.buildActivity(BigImageActivity::class.java, started).setup().get()
        // The toolbar title is compared with the string resource, not with fixed text.
        assertEquals(app.getString(R.string.title_big_image_page), viewer.binding.toolbar.title)
    }

    @Test
    fun newsOpensWithItsPhotoPager() {
        // The operator posts a news article with three photos; the first is its cover, the pager shows the rest.
        prefs.writeEncryptedString("KeyEncrypted", Backend.member("admin@example.com").get("member_key").asString)
        // The article is written with the admin's stored key and three photos, and blockingGet
        // makes the write finish before the news list is opened.
        GlobalContext.get().get<ArticleRepository>().fetchArticleWrite("easy_news", -1, null, "이번 주 사기 동향", "메신저 피싱이 늘었습니다.",
            null, null, null, null, null, null, null, null, null, photos(3), false).blockingGet()
        val list = Robolectric.buildActivity(ArticleListActivity::class.java,
            Intent(app, ArticleListActivity::class.java).putExtra("bbsid", "easy_news")).setup().get()
        // Exactly one item, so child 0 after layout is this news row.
        waitUntil { list.binding.recyclerView.adapter?.itemCount == 1 }
        laidOut(list.binding.recyclerView).getChildAt(0).performClick()
        // The list starts the news screen for a result, so the intent is read from the for-result
        // queue.
        val news = Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        // Three photos with the first used as the cover leave two pages, so the first page reads
        // "1/2".
        waitUntil { news.binding!!.titleText.text.toString() == "1/2" }
        assertEquals(2, news.viewPager.adapter!!.count)
    }
}
