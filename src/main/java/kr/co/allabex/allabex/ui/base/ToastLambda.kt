/*
 * Observer that toasts each unhandled event's content. Text is shown directly, an Int is used as a
 * string resource, and anything else is ignored.
 */
package kr.co.allabex.allabex.ui.base

import androidx.lifecycle.Observer
import kr.co.allabex.allabex.utils.Event

fun BaseActivity.onShownToast() = Observer<Event<Any?>> {
    it.getContentIfNotHandled()?.run {
        when (this) {
            is String -> showToast(this)
            is Int -> showToastRes(this)
        }
    }
}
