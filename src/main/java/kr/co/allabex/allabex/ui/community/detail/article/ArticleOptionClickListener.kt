package kr.co.allabex.allabex.ui.community.detail.article

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ArticleOptionClickListener(
    val activity: ArticleDetailActivity,
    val dialog: BottomSheetDialog,
    val action: Int
) : View.OnClickListener {
    /**
     * Action 0 opens the block dialog and any other value opens the unblock dialog, both for the
     * writer. The sheet is closed afterward.
     */
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                activity.showCommentDialog(activity.viewModel.writerUid)
            }
            else -> {
                activity.showBlockDialog(activity.viewModel.writerUid)
            }
        }
        dialog.dismiss()
    }
}
