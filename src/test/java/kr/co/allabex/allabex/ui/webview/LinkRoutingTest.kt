/*
 * Feeds URLs straight into the WebViewClient of an article page and a banner page and checks the
 * intent each one produces. tap calls shouldOverrideUrlLoading and takes the next start the shadow
 * application records. It waits for that start because the uid-only link first asks the backend
 * for the article's board. Links on the service's own host map by their mod and id parameters to
 * detail, list, report or my-page screens. A foreign https link becomes a plain ACTION_VIEW, and
 * an intent link on the banner page becomes the target app's own scheme and package.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.Intent
import android.webkit.WebView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links tapped inside an article's page go through LinkRouter to the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class LinkRoutingTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun articleLinksOpenTheirScreens() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        // An existing cheat_guide article, so the uid-only link later has a board to resolve.
        val article = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }
        val uid = article.get("uid").asInt
        val intent = Intent(app, ArticleDetailActivity::class.java).putExtra("uid", uid).putExtra("bbsid", "cheat_guide")
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val page: WebView = activity.binding!!.contentWebView
        val shadowApp = shadowOf(app)
        // Drops the starts made while building the activity, so tap sees only those its links
        // cause.
        shadowApp.clearNextStartedActivities()
        fun tap(link: String): Intent {
            // The boolean result is ignored; only the activity start the call leads to is checked.
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link)
            var next: Intent? = null
            waitUntil { shadowApp.nextStartedActivity?.also { next = it } != null }
            return next!!
        }

        // mod=bbs with bbsid and uid opens that article, with uid passed as an int extra, 7 here.
        val detail = tap("https://allabex.co.kr/?mod=bbs&bbsid=cheat_notice&uid=7")
        assertEquals(ArticleDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(7, detail.getIntExtra("uid", 0))
        assertEquals("cheat_notice", detail.getStringExtra("bbsid"))

        // Here the board arrives as bid with no uid, which opens the board's list instead of an
        // article.
        assertEquals("cheat_faq", tap("https://allabex.co.kr/?mod=bbs&bid=cheat_faq").also {
            assertEquals(ArticleListActivity::class.java.name, it.component!!.className) }.getStringExtra("bbsid"))

        val report = tap("https://allabex.co.kr/?mod=notify")
        assertEquals(SelectFraudRegActivity::class.java.name, report.component!!.className)
        // The report screen's intent has FLAG_ACTIVITY_CLEAR_TOP among its flags.
        assertTrue(report.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        val my = tap("https://allabex.co.kr/?mod=mypage&page=info")
        assertEquals(MainActivity::class.java.name, my.component!!.className)
        // The mypage link goes to MainActivity with the myPage extra set true.
        assertTrue(my.getBooleanExtra("myPage", false))

        // A link with only an article number asks the server for its board (GetBid worker).
        val looked = tap("https://allabex.co.kr/?uid=$uid")
        assertEquals(ArticleDetailActivity::class.java.name, looked.component!!.className)
        assertEquals(uid, looked.getIntExtra("uid", 0))
        assertEquals("cheat_guide", looked.getStringExtra("bbsid"))

        // A host outside the service goes to an ACTION_VIEW intent carrying the same URL
        // unchanged.
        val outside = tap("https://example.org/page")
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://example.org/page", outside.dataString)
    }

    @Test
    fun aBannerPagesAppLinkOpensTheApp() {
        val intent = Intent(app, BannerWebViewActivity::class.java).putExtra("link", "https://service.example/event")
        val page = Robolectric.buildActivity(BannerWebViewActivity::class.java, intent).setup().get().binding.webView
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "intent://plusfriend/home/@allabex#Intent;scheme=kakaotalk;package=com.kakao.talk;end")
        val next = shadowOf(app).nextStartedActivity
        // The intent URL is parsed: its scheme part replaces intent in the data, keeping host and
        // path, and its package part becomes the target package.
        assertEquals("kakaotalk://plusfriend/home/@allabex", next.dataString)
        assertEquals("com.kakao.talk", next.`package`)
    }
}
