/*
 * Dismisses the given bottom sheet when clicked. Every actionType value leads to the same dismiss
 * call, so actionType does not change what happens.
 */
package kr.co.allabex.allabex.ui.comment.list

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DialogDismissClickListener(
  private var dialog: BottomSheetDialog,
  private var actionType: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (actionType) {
      0 -> {
        dialog.dismiss()
      }
      else -> {
        dialog.dismiss()
      }
    }
  }

}
