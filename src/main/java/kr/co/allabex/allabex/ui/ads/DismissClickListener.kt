/*
 * Click handler whose only action is to dismiss the bottom sheet dialog it was given.
 */
package kr.co.allabex.allabex.ui.ads

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
