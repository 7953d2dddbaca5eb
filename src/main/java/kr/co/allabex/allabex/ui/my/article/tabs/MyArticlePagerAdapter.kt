package kr.co.allabex.allabex.ui.my.article.tabs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

// Two tabs: 0 my posts ("bbs"), 1 my comments ("reply"); the fragment reads "position".
class MyArticlePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        MyArticleListFragment().apply { arguments = bundleOf("position" to position) }
}
