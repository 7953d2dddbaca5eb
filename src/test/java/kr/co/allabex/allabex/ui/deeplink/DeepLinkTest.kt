/*
 * Checks where DeepLinkActivity sends a VIEW intent with an allabex link. open builds the activity
 * from the link, waits for the screen it starts and for it to finish, and returns the started
 * intent. Each test logs in with the demo key or stays a guest, then checks the destination class
 * and, for searches, whether Backend's search_log got a row.
 */
package kr.co.allabex.allabex.ui.deeplink

import android.content.Intent
import android.net.Uri
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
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

/** A VIEW intent opens DeepLinkActivity, which routes by the link's parameters. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()


    /**
     * Storing the demo key is what makes these tests count as logged in; tests without this call
     * run as a guest.
     */
    private fun logIn() = GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)

    /** Opens the link and returns the screen it leads to. */
    private fun open(link: String): Intent {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // Set from inside the wait lambda, because the started intent is removed from the queue
        // the moment it is read.
        var next: Intent? = null
        // also keeps the intent while the lambda reports whether one was found, so it is read only
        // once.
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // The link activity must also finish, not just start the next screen.
        waitUntil { activity.isFinishing }
        // Not null here, because the first wait only ends once an intent has been stored.
        return next!!
    }

    @Test
    fun searchLinkShowsTheServersResult() {
        logIn()
        val next = open("allabex://link?mod=search&keyword=01055556666")
        assertEquals(SearchResultNoneActivity::class.java.name, next.component!!.className)
        // The keyword row in search_log shows the search actually reached the server, not just
        // that the result screen opened.
        assertTrue(Backend.rows("search_log").any { it.get("keyword").asString == "01055556666" })
    }

    @Test
    fun articleLinkOpensTheBoardTheServerNames() {
        logIn()
        val article = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }
        // The uid goes in the query string as text.
        val next = open("allabex://link?uid=" + article.get("uid").asInt)
        assertEquals(ArticleDetailActivity::class.java.name, next.component!!.className)
        // The started intent carries the same uid as an Int extra, with -1 returned if it is
        // missing.
        assertEquals(article.get("uid").asInt, next.getIntExtra("uid", -1))
    }

    @Test
    fun articleLinkWithAWordForItsUidOpensMain() {
        logIn()
        // A uid that is not a number opens MainActivity instead of an article.
        assertEquals(MainActivity::class.java.name, open("allabex://link?uid=abc").component!!.className)
    }

    @Test
    fun articleLinkWhileTheServerIsDownLeavesNoLoadingShown() = serverDown {
        logIn()
        // Only setup() is called; the test then watches dialogs, not started intents.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("allabex://link?uid=1"))).setup()
        // The loading that can't be cancelled closes once the fetch has failed (or never shows, when it fails at once).
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    @Test
    fun loginLinkWithoutLoginOpensLogin() {
        // No logIn, so the login screen is expected.
        assertEquals(LoginSocialActivity::class.java.name, open("allabex://link?login=1").component!!.className)
    }

    @Test
    fun searchLinkWithoutLoginOpensLogin() {
        assertEquals(LoginSocialActivity::class.java.name, open("allabex://link?mod=search&keyword=01055556666").component!!.className)
        // An empty search_log shows that a guest's search link never sends the search request.
        assertTrue(Backend.rows("search_log").isEmpty())
    }

    @Test
    fun linkWithoutKnownParametersOpensMain() {
        logIn()
        assertEquals(MainActivity::class.java.name, open("allabex://link").component!!.className)
    }
}
