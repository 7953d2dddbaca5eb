package kr.co.allabex.allabex.ui.community

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.lists.ArticleListActivity
import kr.co.allabex.allabex.ui.community.main.CategoryFragment
import kr.co.allabex.allabex.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 32 (community home categories), 33 (a board's list) and 34 (an article's detail). */
@RunWith(RobolectricTestRunner::class)
class CommunityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun communityTabListsTheServersCategories() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_community, 0)
        shadowOf(Looper.getMainLooper()).idle()
        fun list() = main.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it } }
            .filterIsInstance<CategoryFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        // The server's 11 boards between the empty header and footer rows.
        waitUntil { list()?.adapter?.itemCount == 13 }
    }

    @Test
    fun boardListShowsItsArticles() {
        val intent = Intent(app, ArticleListActivity::class.java).putExtra("bbsid", "cheat_guide")
        val activity = Robolectric.buildActivity(ArticleListActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.recyclerView.adapter?.itemCount == 1 }
    }

    @Test
    fun articleDetailShowsItsSubject() {
        val article = Backend.rows("article").first { it.get("bbsid").asString == "cheat_guide" }
        val intent = Intent(app, ArticleDetailActivity::class.java)
            .putExtra("uid", article.get("uid").asInt).putExtra("bbsid", "cheat_guide")
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.binding?.contentText?.text?.toString() == "중고거래 사기 유형" }
    }
}
