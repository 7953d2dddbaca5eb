/*
 * Shows the search keyword of a non-null result in the activity's empty text view; a null result
 * changes nothing.
 */
package kr.co.allabex.allabex.ui.my.profile

import kr.co.allabex.allabex.api.model.SearchKeywordResult

class MyGradeNameBinder(private val activity: MyGradeActivity) : (SearchKeywordResult?) -> Unit {
    override fun invoke(it: SearchKeywordResult?) {
        // Fails if the activity's binding is not set.
        it?.let { activity.binding!!.emptyText.text = it.searchKeyword }
    }
}
