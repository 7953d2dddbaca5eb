/*
 * Menu-item click that asks for confirmation before deleting a comment. It creates a cancelable
 * two-button delete dialog whose delete button runs VoteAction for this comment and whose cancel
 * does nothing, then closes the menu.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.view.View
import androidx.appcompat.app.AlertDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.DialogHelper

class DeleteConfirmClickListener(
    private val activity: ArticleDetailActivity,
    private val commentId: Int,
    private val isReply: Boolean,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogHelper.createTwoButtonDialog(
            activity,
            titleRes = R.string.dialog_title_delete,
            mainTextRes = R.string.dialog_content_delete,
            rightTextRes = R.string.btn_delete,
            leftTextRes = R.string.dialog_btn_cancel,
            isCancelable = true,
            callbackPositive = VoteAction(isReply, activity, commentId),
            callbackNegative = NoOpDialogAction

        )
        // The menu dialog is dismissed right after the confirmation dialog is created, so only the
        // confirmation remains.
        dialog.dismiss()
    }
}
