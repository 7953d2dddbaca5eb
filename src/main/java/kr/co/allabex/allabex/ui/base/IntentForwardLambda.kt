/*
 * Hands the given intent to the optional callback; with no callback it does nothing.
 */
package kr.co.allabex.allabex.ui.base

import android.content.Intent

fun BaseActivity.fetchMemberInfo(intent: Intent, callback: ((intent: Intent) -> Unit)? = null) {
    callback?.invoke(intent)
}
