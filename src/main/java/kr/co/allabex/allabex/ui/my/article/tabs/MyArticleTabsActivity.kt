/*
 * Hosts the two "my articles" tabs in a ViewPager2, with a TabLayout kept in sync by
 * TabLayoutMediator. onCreate inflates the binding, installs the toolbar and pager adapter, and
 * attaches the mediator. After that it adjusts the tab title views, picks the starting page from
 * viewModel.boardType, and registers a listener that recolors titles on selection changes. The
 * step order matters: tab views exist only after attach(), and selection changes made before the
 * listener is added are not reported to it. Custom open and close animations are applied in
 * onCreate and finish.
 */
package kr.co.allabex.allabex.ui.my.article.tabs

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityMyCommentBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyArticleTabsActivity() : BaseActivity() {

    /**
     * This view model instance belongs to the activity and is separate from the instances each tab
     * fragment obtains.
     */
    val viewModel by viewModel<MyArticleViewModel>()

    private lateinit var binding: ActivityMyCommentBinding

    companion object {
        private const val DEFAULT_POSITION = 0
    }
    private lateinit var viewPager2: ViewPager2

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes the activity, and the overridden finish plays the
            // closing animation.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the close transition replaces the default one.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the opening transition for this activity.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = ActivityMyCommentBinding.inflate(layoutInflater)
        binding.refresh()
        binding.viewModel = viewModel

        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        viewPager2 = binding.viewPager
        val pagerAdapter = MyArticlePagerAdapter(this)
        viewPager2.adapter = pagerAdapter

        // The order must match the pager pages: the first title goes with the "bbs" tab and the
        // second with "reply".
        val titles = listOf(
            R.string.my_article_tab_title_article,
            R.string.my_article_tab_title_comment
        )

        val tabConfiguration = com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.TabConfigurator(2, this, titles)

        // The mediator creates the tabs, so the loop below must come after attach().
        TabLayoutMediator(binding.tabLayout, viewPager2, tabConfiguration).attach()
        // Access the title TextViews of the created tabs and set their text size
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            // Tabs without a custom view, or without a tab_title view, are skipped through the
            // safe calls.
            val tabText = tab?.customView?.findViewById<TextView>(R.id.tab_title)
            tabText?.setTextSize(16f)
        }
        val boardType = viewModel.boardType
        // Maps the board type to a page index, with any other value falling back to the first
        // page.
        val defaultPosition = when (boardType) {
            "bbs" -> 0
            "reply" -> 1
            else -> DEFAULT_POSITION
        }
        viewPager2.currentItem = defaultPosition
        // Only selection changes after this point recolor titles.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView = tab.customView
                val titleTextView = tabView?.findViewById<TextView>(R.id.tab_title)
                titleTextView?.setTextColor(ContextCompat.getColor(this@MyArticleTabsActivity,
                    R.color.black_article))
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView
                val titleTextView = tabView?.findViewById<TextView>(R.id.tab_title)
                titleTextView?.setTextColor(ContextCompat.getColor(this@MyArticleTabsActivity,
                    R.color.gray_msg))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }
}
