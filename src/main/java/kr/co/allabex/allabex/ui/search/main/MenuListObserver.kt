package kr.co.allabex.allabex.ui.search.main

import kr.co.allabex.allabex.api.model.Menu2
import timber.log.Timber

class MenuListObserver(private val fragment: SearchFragment) : Function1<List<Menu2>, Unit> {
    override fun invoke(list: List<Menu2>) {
        Timber.d("menu list size : " + list.size)
        // The adapter reads the view model's list directly. This call only triggers a redraw.
        fragment.adapter!!.notifyDataSetChanged()
    }
}
