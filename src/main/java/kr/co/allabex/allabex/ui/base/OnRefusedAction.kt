/*
 * Logs a debug line on invoke, then runs onRefused when it is non-null.
 */
package kr.co.allabex.allabex.ui.base

import timber.log.Timber

class OnRefusedAction(val onRefused: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        Timber.d("유저가 거절")
        onRefused?.invoke()
    }
}
