/*
 * Tab fragments expose their list so the host can scroll it to the top.
 */
package kr.co.allabex.allabex.ui.search.tabs

import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.ui.base.BaseFragment

abstract class ScrollableTabFragment : BaseFragment() {
    abstract fun getRecyclerView(): RecyclerView
}
