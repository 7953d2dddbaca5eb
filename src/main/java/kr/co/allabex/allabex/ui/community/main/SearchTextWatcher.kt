/*
 * Watches the feed fragment's search field and toggles the footer's close button on each change.
 * Only onTextChanged acts, and the other two callbacks are empty. fragment.binding must be
 * non-null whenever the text can change, because it is dereferenced with !!.
 */
package kr.co.allabex.allabex.ui.community.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(private val fragment: CommunityFeedFragment): TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
    /**
     * btnSearchClose is shown only while the search text is non-empty.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isEmpty()) {
            fragment.binding!!.footerLayout.btnSearchClose.visibility = View.GONE
        } else {
            fragment.binding!!.footerLayout.btnSearchClose.visibility = View.VISIBLE
        }
    }
}
