/*
 * Extension on BaseActivity that runs the given callback at once, or does nothing if it is null.
 */
package kr.co.allabex.allabex.ui.base

fun BaseActivity.GroupHandler(callback: (() -> Unit)? = null) {
    callback?.invoke()
}
