package kr.co.allabex.allabex.ui.base

fun BaseActivity.TimerEventHandler(callback: (() -> Unit)? = null) {
    // Runs the callback only if given; otherwise this does nothing.
    callback?.invoke()
}
