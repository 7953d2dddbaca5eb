/*
 * On click, runs the optional callback and then dismisses the dialog. Every type value, including
 * the default 0, follows that same order, so the callback runs while the dialog is still showing.
 */
package kr.co.allabex.allabex.utils

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogButtonListener(
        private val callback: (() -> Unit)?, private val dialog:
        AlertDialog, private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                callback?.invoke()
                dialog.dismiss()
            }
            1 -> {
                callback?.invoke()
                dialog.dismiss()
            }
            else -> {
                callback?.invoke()
                dialog.dismiss()
            }
        }
    }
}
