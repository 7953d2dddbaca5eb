/*
 * Requests navigation to the login route with FLAG_ACTIVITY_CLEAR_TOP, and only afterwards runs
 * the optional callback.
 */
package kr.co.allabex.allabex.ui.base

import android.content.Intent
import kr.co.allabex.allabex.utils.LinkRouter

fun BaseActivity.openLoginScreen(callback: (() -> Unit)? = null) {
    LinkRouter.navigate(
        this,
        null,
        "login",
        Intent.FLAG_ACTIVITY_CLEAR_TOP
    )
    callback?.invoke()
}
