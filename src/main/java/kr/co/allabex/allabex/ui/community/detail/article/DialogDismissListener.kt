/*
 * Closes the bottom sheet on click; every action value, listed or not, reaches the same dismiss
 * call.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener(
    val dialog: BottomSheetDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2,
            3 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
