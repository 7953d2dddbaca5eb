/*
 * Button listener that stores a mode chosen at construction; clicking dismisses the dialog for
 * every mode, and BannerWebViewClient builds it with DEFAULT_MODE.
 */
package kr.co.allabex.allabex.ui.webview

import android.content.DialogInterface

class DismissDialogListener: DialogInterface.OnClickListener {
    val mode: Int
    constructor(mode: Int) {
        this.mode = mode
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(mode) {
            DEFAULT_MODE -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
