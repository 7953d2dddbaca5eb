/*
 * Extension on BaseActivity that runs the optional callback immediately; a null callback is a
 * no-op.
 */
package kr.co.allabex.allabex.ui.base

fun BaseActivity.DialogHandler(callback: (() -> Unit)? = null) {
    callback?.invoke()
}
