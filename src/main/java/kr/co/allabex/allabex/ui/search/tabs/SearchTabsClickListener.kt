/*
 * Click handler for the search header: type 0 finishes the activity, and any other type empties
 * the search input.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.view.View

class SearchTabsClickListener(
        private val activity: SearchTabsActivity,
        private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> { // 뒤로
                activity.finish()
            }
            else -> { // 검색어 지우기
                activity.binding!!.headerLayout.etHeaderInput.setText("")
            }
        }
    }
}
