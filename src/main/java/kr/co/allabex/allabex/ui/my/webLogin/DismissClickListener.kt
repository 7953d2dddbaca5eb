/*
 * Dialog button listener that dismisses the dialog only when built with action 0; any other action
 * value makes clicks do nothing.
 */
package kr.co.allabex.allabex.ui.my.webLogin

import android.content.DialogInterface

class DismissClickListener(private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        when (action) {
            0 -> dialog.dismiss()
        }
    }
}
