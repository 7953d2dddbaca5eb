/*
 * On cancel, dismisses the given bottom sheet and then runs the optional callback; a null callback
 * means it only dismisses.
 */
package kr.co.allabex.allabex.utils

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetCancelListener(private val dialog: BottomSheetDialog, private val callback: (() -> Unit)?) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        val sheetDialog = dialog
        sheetDialog.dismiss()
        callback?.invoke()
    }
}
