/*
 * Checks the fraud guide and statistics screens by building each activity and taking its data
 * binding from the first child of android.R.id.content. Taps on bound views start activities,
 * whose intents are read from the application's shadow. The extras are then compared: an article
 * uid, a bbsid or a web page link. A guest's tap on statistics is instead expected to show the
 * login dialog and start nothing.
 */
package kr.co.allabex.allabex.ui.help

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.databinding.ActivityCheatGuideBindingImpl
import kr.co.allabex.allabex.databinding.StatisticsToolbarBinding
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.help.guide.CheatGuideActivity
import kr.co.allabex.allabex.ui.help.statistics.StatisticsActivity
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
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

/** The fraud guide opens its articles and boards; statistics open their web pages. */
@RunWith(RobolectricTestRunner::class)
class GuideStatisticsTest : AppTest() {

    /**
     * The application's shadow, not the application, because every check reads its
     * started-activity queue.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Each call removes the next started intent from the queue, so calls must follow the taps in
     * order.
     */
    private fun opened(): Intent = app.nextStartedActivity

    @Test
    fun guideItemsOpenTheirArticlesAndTheGuideBoard() {
        val activity = Robolectric.buildActivity(CheatGuideActivity::class.java).setup().get()
        // The content view's first child is the inflated layout's root, from which DataBindingUtil
        // returns its binding.
        val guide = DataBindingUtil.getBinding<ActivityCheatGuideBindingImpl>(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        guide.guideItem1.performClick()
        val article = opened()
        assertEquals(ArticleDetailActivity::class.java.name, article.component!!.className)
        // The first guide item must carry this exact uid; 0 is what a missing extra would return.
        assertEquals(410583, article.getIntExtra("uid", 0))
        guide.guideMenu.performClick()
        val board = opened()
        assertEquals(ArticleListActivity::class.java.name, board.component!!.className)
        assertEquals("cheat_guide", board.getStringExtra("bbsid"))
    }

    private fun statistics(): StatisticsToolbarBinding {
        val activity = Robolectric.buildActivity(StatisticsActivity::class.java).setup().get()
        // The binding type is inferred from the return type, so one lookup serves both statistics
        // tests.
        return DataBindingUtil.getBinding((activity.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0))!!
    }

    @Test
    fun statisticsOpenTheirWebPages() {
        // Logged in, so the statistics taps open web pages instead of asking to log in.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val page = statistics()
        // mboundView1 and mboundView2 are the generated views that each open one page.
        page.mboundView1.performClick()
        val stats = opened()
        assertEquals(WebViewActivity::class.java.name, stats.component!!.className)
        assertEquals("https://service.example/svc/app/WebviewStatistics.php", stats.getStringExtra("link"))
        page.mboundView2.performClick()
        // The second tap's intent is read right away, since opened() takes the next one in the
        // queue.
        assertEquals("https://service.example/svc/app/WebviewSearchItem.php", opened().getStringExtra("link"))
    }

    @Test
    fun statisticsAskAGuestToLogIn() {
        // No key is stored, so the tap is made as a guest.
        statistics().mboundView1.performClick()
        // Idling the main looper lets the dialog show before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Null means the tap started no activity.
        assertNull(app.nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's main text must be the login-request string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_main_login_req),
            dialog.findViewById<android.widget.TextView>(R.id.txt_main).text.toString())
    }
}
