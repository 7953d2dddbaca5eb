/*
 * Observer that shows a notice OK dialog once per unhandled event. A String is shown as is, an Int
 * is used as a string resource id, and other types are ignored.
 */
package kr.co.allabex.allabex.ui.base

import androidx.lifecycle.Observer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.Event

fun BaseActivity.onShowMessageDialog() = Observer<Event<Any?>> {
    it.getContentIfNotHandled()?.run {
        when (this) {
            is String -> showOkDialog(R.string.dialog_title_notice, this)
            is Int -> showOkDialog(R.string.dialog_title_notice, getString(this))
        }
    }
}
