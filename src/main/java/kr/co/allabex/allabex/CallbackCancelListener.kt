/*
 * Dialog cancel listener that runs the given callback; a plain dismiss() does not trigger it.
 */
package kr.co.allabex.allabex

import android.content.DialogInterface

internal class CallbackCancelListener(private val callback: () -> Unit) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback()
    }
}
