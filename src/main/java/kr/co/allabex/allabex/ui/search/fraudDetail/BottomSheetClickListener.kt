/*
 * Handles clicks in a bottom sheet. Option 0 deletes the article and any other option requests
 * safe call 0, and in both cases the dialog is dismissed after the view model call.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener(
    private val activity: FraudDetailActivity,
    private val dialog: BottomSheetDialog,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                activity.viewModel.deleteArticle()
                dialog.dismiss()
            }
            else -> {
                activity.viewModel.requestSafeCall(0)
                dialog.dismiss()
            }
        }
    }
}
