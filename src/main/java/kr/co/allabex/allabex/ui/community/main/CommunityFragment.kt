/*
 * Builds the community screen: a ViewPager2 with a feed page and a category page, tied to a
 * TabLayout. onCreateView installs the toolbar as the action bar, fills the pager adapter,
 * attaches the tabs, and logs a screen view. The search menu item toggles the feed page's search
 * footer. The two page fragments are kept as fields, so the search handler reaches the same feed
 * instance the pager displays.
 */
package kr.co.allabex.allabex.ui.community.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.TabPagerBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityFragment : BaseFragment() {

    /**
     * Created once per CommunityFragment and handed to the pager adapter, so the search handler
     * below acts on this same instance.
     */
    private val feedFragment = CommunityFeedFragment()
    private val categoryFragment = CategoryFragment()

    private val viewModel: CommunityViewModel by viewModel()
    private lateinit var viewPager2: ViewPager2

    private var binding: TabPagerBinding? = null
    /**
     * Set once the options menu has been created and null before that.
     */
    var menu: Menu? = null


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate layout
        binding = DataBindingUtil.inflate<TabPagerBinding>(inflater, R.layout.fragment_home_community, container, false).apply {
            setFragment()

            //set menu
            setHasOptionsMenu(true)
            (activity as AppCompatActivity).setSupportActionBar(toolbar)

            //init view-pager
            this@CommunityFragment.viewPager2 = this.viewPager

            with(this@CommunityFragment.viewPager2) {
                // With only two pages, this keeps both pages alive while swiping, so the feed
                // page's binding stays available to the search handler.
                offscreenPageLimit = 2
            }
            val adapter = CommunityPagerAdapter(this@CommunityFragment)
            adapter.fragments.run {
                add(this@CommunityFragment.feedFragment)
                // size - 1 is the index of the fragment just added: 0 for the feed page here and 1
                // for the category page below.
                adapter.notifyItemInserted(size - 1)
            }

            adapter.fragments.run {
                add(this@CommunityFragment.categoryFragment)
                adapter.notifyItemInserted(size - 1)
            }

            this@CommunityFragment.viewPager2.adapter = adapter
            // Titles are matched to pages by index, so their order must follow the order of the
            // fragments added above.
            val tabElements = listOf<String>("새글피드", "카테고리")

            this@CommunityFragment.viewPager2.registerOnPageChangeCallback(CommunityPageChangeListener(this@CommunityFragment))
            // type_feed makes TabConfigurator cast each entry to CharSequence and use it as the
            // tab text.
            TabLayoutMediator(tabLayout, this@CommunityFragment.viewPager2, TabConfigurator(TabConfigurator.type_feed, tabElements)).attach()
            logScreenView(root.context, "CommunityFragment")
        }
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // 해제 시켜주지 않으면 Fragment라서 메모리 누수가 생깁니다.
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_search -> {
                val searchIconClickedFragment = this.feedFragment
                // Assumes the feed page's view exists; the assertion throws if its binding has
                // already been cleared.
                val binding = searchIconClickedFragment.binding!!
                // A visible search bar is closed through the feed page. Otherwise it is shown,
                // focused, and the keyboard is requested.
                when (binding.footerLayout.root.visibility) {
                    View.VISIBLE -> {
                        searchIconClickedFragment.closeSearch()
                    }
                    else -> {
                        binding.footerLayout.root.visibility = View.VISIBLE
                        binding.footerLayout.editSearch.run {
                            requestFocus()
                            searchIconClickedFragment.showKeyboardDelayed(this)
                        }
                    }
                }
                // Returning true marks the click as handled, so no other handler receives it.
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
