/*
 * Wraps a nullable Intent callback; a null callback makes invoking it a no-op.
 */
package kr.co.allabex.allabex.ui.base

import android.content.Intent

class IntentCallbackAction(val callback: ((Intent) -> Unit)?) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        callback?.invoke(intent)
    }
}
