/*
 * Handles clicks in the article options bottom sheet, choosing the action by the option set at
 * construction. Option 0 opens the verify screen for editing, 1 deletes the article, and any other
 * value shows the delete confirmation dialog. Each branch dismisses the sheet after starting its
 * action.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity

class BottomSheetOptionClickListener(
    private val activity: FraudDetailActivity,
    private val dialog: BottomSheetDialog,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                val intent = Intent(activity, FraudVerifyActivity::class.java)
                // The verify screen receives parentCommentId under the key fraudUid, and its
                // result comes back through editResultLauncher.
                intent.putExtra("fraudUid", activity.viewModel.parentCommentId)
                activity.editResultLauncher.launch(intent)
                dialog.dismiss()
            }
            1 -> {
                activity.viewModel.deleteArticle()
                dialog.dismiss()
            }
            else -> {
                activity.showHideDialog(R.string.dialog_article_delete_title, R.string.dialog_article_delete_main)
                dialog.dismiss()
            }
        }
    }
}
