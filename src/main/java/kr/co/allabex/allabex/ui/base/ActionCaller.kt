package kr.co.allabex.allabex.ui.base

fun BaseActivity.ConditionHandler(callback: (() -> Unit)? = null) {
    // A null callback makes this call do nothing at all.
    callback?.invoke()
}
