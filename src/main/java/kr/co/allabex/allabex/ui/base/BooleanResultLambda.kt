/*
 * Builds a LiveData observer that shows the login-required dialog for each unhandled event with
 * non-null content, whether true or false.
 */
package kr.co.allabex.allabex.ui.base

import androidx.lifecycle.Observer
import kr.co.allabex.allabex.utils.Event

fun BaseActivity.onBooleanResult() = Observer<Event<Boolean?>> {
    it.getContentIfNotHandled()?.run {
        showLoginRequiredDialog()
    }
}
