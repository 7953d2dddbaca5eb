/*
 * Shows the search clear button only while the search field holds text; the before and after
 * callbacks do nothing.
 */
package kr.co.allabex.allabex.ui.community.lists

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ArticleSearchWatcher(private val activity: ArticleListActivity): TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)  {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Example: typing "a" shows the button. Deleting back to zero characters sets it to GONE,
        // so it takes no layout space.
        if (s.isEmpty()) {
            activity.binding.layoutSearch.btnSearchClose.visibility = View.GONE
        } else {
            activity.binding.layoutSearch.btnSearchClose.visibility = View.VISIBLE
        }
    }
}
