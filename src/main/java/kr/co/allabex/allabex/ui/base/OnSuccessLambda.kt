/*
 * Observer that opens the login screen only when an unhandled event holds true.
 */
package kr.co.allabex.allabex.ui.base

import androidx.lifecycle.Observer
import kr.co.allabex.allabex.utils.Event

fun BaseActivity.onSuccess() = Observer<Event<Boolean?>> {
    if (it.getContentIfNotHandled() == true) {
        goLoginScreen()
    }
}
