/*
 * On each new menu list it logs the size and has the fragment's menu adapter rebind every row,
 * because that adapter reads the list from the view model.
 */
package kr.co.allabex.allabex.ui.search.main

import kr.co.allabex.allabex.api.model.HomeMenu
import timber.log.Timber

class MenuListObserver(private val fragment: SearchFragment) : Function1<List<HomeMenu>, Unit> {
    override fun invoke(list: List<HomeMenu>) {
        Timber.d("menu list size : " + list.size)
        fragment.adapter!!.notifyDataSetChanged()
    }
}
