/*
 * Click handler that dismisses the bottom sheet and then runs the callback, for every action
 * value, so the callback always runs with the dialog already dismissed.
 */
package kr.co.allabex.allabex.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogClickListener(private val dialog: BottomSheetDialog, private val callback: () -> Unit, val action: Int ): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                dialog.dismiss()
                callback()
            }
            1 -> {
                dialog.dismiss()
                callback()
            }
            else -> {
                dialog.dismiss()
                callback()
            }
        }
    }
}
