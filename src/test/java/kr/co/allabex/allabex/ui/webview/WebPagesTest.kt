/*
 * Builds WebViewActivity, DialogWebViewActivity and BannerWebViewActivity from intents and reads
 * what their WebView shadows last loaded. page() builds a WebViewActivity intent and adds title
 * and link only when non-null, so a missing link is an absent extra. Beyond loading, the tests
 * check the Authorization header sent when a member key is stored. They also cover the two ways a
 * page without a link closes: a dialog for the full page and a toast for the dialog page. Finally
 * they check that neither a volume key nor a popup closing itself finishes any page.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The web page screens (full page, dialog page, banner page) load the link they are given. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A null argument leaves that extra out entirely instead of storing a null value.
     */
    private fun page(title: String?, link: String?) = Intent(app, WebViewActivity::class.java).apply {
        title?.let { putExtra("title", it) }
        link?.let { putExtra("link", it) }
    }

    @Test
    fun webPageShowsItsTitleAndLoadsTheLink() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, page("이용약관", "https://service.example/docs/terms_service.php")).setup().get()
        // The title extra ends up as the toolbar's title.
        assertEquals("이용약관", activity.binding.toolbar.title.toString())
        // lastLoadedUrl is the URL given to the WebView's most recent load call.
        assertEquals("https://service.example/docs/terms_service.php", shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    @Test
    fun servicePagesCarryTheMembersKey() {
        // The key is stored before the page is built, and the load must then carry it as the
        // Authorization header.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, page("통계", "https://scamwatch.example/stats")).setup().get()
        val web = shadowOf(activity.binding.webView)
        assertEquals("https://scamwatch.example/stats", web.lastLoadedUrl)
        // The header value is the raw key, with no scheme prefix in front.
        assertEquals(MemberApi.DEMO_KEY, web.lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun webPageWithoutALinkSaysSoAndCloses() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, page("제목", null)).setup().get()
        // Idling runs whatever setup posted, so the dialog has been shown by the time it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        // The activity must be finishing once OK is tapped.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dialogPageLoadsTheLink() {
        val intent = Intent(app, DialogWebViewActivity::class.java).putExtra("link", "https://service.example/docs/terms_privacy.php")
        val activity = Robolectric.buildActivity(DialogWebViewActivity::class.java, intent).setup().get()
        assertEquals("https://service.example/docs/terms_privacy.php", shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    @Test
    fun dialogPageWithoutALinkSaysSoAndCloses() {
        val activity = Robolectric.buildActivity(DialogWebViewActivity::class.java, Intent(app, DialogWebViewActivity::class.java)).setup().get()
        // Unlike the full page, the dialog page reports the missing link with a toast and finishes
        // during setup, with no tap needed.
        assertEquals(app.getString(R.string.invalid_url), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerPageLoadsTheLink() {
        val intent = Intent(app, BannerWebViewActivity::class.java).putExtra("title", "배너").putExtra("link", "https://service.example/event")
        val activity = Robolectric.buildActivity(BannerWebViewActivity::class.java, intent).setup().get()
        assertEquals("https://service.example/event", shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aVolumeKeyLeavesEachPageOpen() {
        // One builder per page type; the dialog and banner pages share the same event link.
        val pages = listOf(
            Robolectric.buildActivity(WebViewActivity::class.java, page("이용약관", "https://service.example/docs/terms_service.php")),
            Robolectric.buildActivity(DialogWebViewActivity::class.java, Intent(app, DialogWebViewActivity::class.java).putExtra("link", "https://service.example/event")),
            Robolectric.buildActivity(BannerWebViewActivity::class.java, Intent(app, BannerWebViewActivity::class.java).putExtra("link", "https://service.example/event")))
        for (activity in pages.map { it.setup().get() }) {
            // A full down and up pair is sent, so a handler on either action is exercised before
            // the check.
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
            assertFalse(activity.javaClass.simpleName, activity.isFinishing)
        }
    }

    @Test
    fun aPopupThatClosesItselfLeavesThePageOpen() {
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page("이용약관", "https://service.example/docs/terms_service.php")).setup().get()
        val banner = Robolectric.buildActivity(BannerWebViewActivity::class.java,
            Intent(app, BannerWebViewActivity::class.java).putExtra("link", "https://service.example/event")).setup().get()
        for ((activity, page) in listOf(web to web.binding.webView, banner to banner.binding.webView)) {
            // The page opens a popup window (window.open), which then closes itself (window.close).
            val chrome = shadowOf(page).webChromeClient
            // The transport hands the popup's WebView back through the message, which targets the
            // main looper.
            val transport = page.WebViewTransport()
            chrome.onCreateWindow(page, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
            // Closes whatever WebView the client placed in the transport, the window the page
            // itself opened.
            chrome.onCloseWindow(transport.webView)
            // Runs any work the close posted before checking.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(activity.isFinishing)
            // The page's own WebView must still be attached, so closing the popup did not take the
            // page down with it.
            assertTrue(page.isAttachedToWindow)
        }
    }
}
