/*
 * Dismiss listener that runs the callback on every dismissal; both action branches do the same
 * thing.
 */
package kr.co.allabex.allabex.utils

import android.content.DialogInterface

class DialogDismissListener(private val callback: () -> Unit, private val action: Int ): DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when(action) {
            0 -> {
                callback()
            }
            else -> {
                callback()
            }
        }
    }
}
