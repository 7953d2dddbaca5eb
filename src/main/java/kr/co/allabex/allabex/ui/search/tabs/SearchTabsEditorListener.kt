/*
 * Routes the keyboard's search action to the header search icon, so pressing search and tapping
 * the icon share one handler.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchTabsEditorListener(
        private val activity: SearchTabsActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.binding!!.headerLayout.imgHeaderSearch.performClick()
        }
        // Returns true for every action, so each editor action is reported as consumed.
        return true
    }
}
