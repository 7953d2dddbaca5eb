/*
 * When a BottomSheetDialog is shown, finds its internal sheet view and opens it fully expanded,
 * skipping the collapsed state when it is dragged down. It must only be set on a
 * BottomSheetDialog, because the cast throws on any other dialog.
 */
package kr.co.allabex.allabex.utils

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val sheetDialog = dialogInterface as BottomSheetDialog

        val sheetInternal = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        val behavior = BottomSheetBehavior.from(sheetInternal as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED //bottomsheetdialog 첫 화면 설정
        behavior.skipCollapsed = true
        behavior.isHideable = true
    }
}
