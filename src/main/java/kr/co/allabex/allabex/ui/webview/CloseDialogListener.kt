/*
 * Button listener that dismisses its dialog whichever button was clicked.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.DialogInterface

class CloseDialogListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
