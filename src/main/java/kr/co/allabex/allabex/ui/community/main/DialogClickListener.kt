/*
 * Handles taps from several list screens through one View.OnClickListener. Each instance holds an
 * owner, a target, a list position and a kind code, and onClick casts owner and target to the
 * types that kind expects before acting. Most kinds open a bottom sheet or alert dialog whose
 * buttons get further listeners bound to the same position, while kinds 0, 1 and 7 open or share
 * content directly. An owner or target of the wrong type for the kind throws ClassCastException at
 * click time, not at construction.
 */
package kr.co.allabex.allabex.ui.community.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FeedbackInfoDialogBinding
import kr.co.allabex.allabex.ui.comment.list.ListClickListener
import kr.co.allabex.allabex.ui.my.ansim.AnsimListAdapter
import kr.co.allabex.allabex.ui.my.block.BlockListAdapter
import kr.co.allabex.allabex.ui.my.block.BlockListViewModel
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListAdapter
import kr.co.allabex.allabex.ui.my.spam.SpamListAdapter
import kr.co.allabex.allabex.ui.my.spam.SpamListViewModel
import kr.co.allabex.allabex.ui.search.contact.ContactSearchActivity
import kr.co.allabex.allabex.ui.search.contact.ContactSearchAdapter
import kr.co.allabex.allabex.ui.search.contact.ContactSearchViewModel
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListActivity
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListAdapter
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListSetupAction
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListViewModel
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailActivity
import kr.co.allabex.allabex.ui.search.grade.GradeDeleteClickListener
import kr.co.allabex.allabex.ui.search.grade.GradeListAdapter
import kr.co.allabex.allabex.ui.search.grade.GradeListViewModel
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.utils.DialogHelper
import com.zenrovel.sdk.cashbutton.ui.common.banking.DispatchClickListener
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallActionClickListener
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallItemClickListener

// Shared click listener for several list screens; kind selects the action.
class DialogClickListener : View.OnClickListener {
    /**
     * Usually an adapter or view holder, but for kind 8 it is the view model, so owner and target
     * swap roles depending on kind.
     */
    val owner: Any?
    val target: Any?
    val position: Int
    /**
     * Values 0 to 8 each have their own branch in onClick; every other value falls to the
     * grade-delete branch.
     */
    val kind: Int // ex) 종류

    constructor(
        owner: Any?,
        target: Any?,
        position: Int,
        kind: Int
    ) {
        this.owner = owner
        this.target = target
        this.position = position
        this.kind = kind
    }

    /**
     * Same fields with position and target swapped in the argument list. Kotlin picks a
     * constructor by argument types, so DialogClickListener(adapter, position, dialog, 2) resolves
     * here, because a dialog cannot fill the first constructor's Int slot.
     */
    constructor(
        owner: Any?,
        position: Int,
        target: Any?,
        kind: Int
    ) {
        this.owner = owner
        this.target = target
        this.position = position
        this.kind = kind
    }

    override fun onClick(v: View) {
        when (kind) {
            // Opens the tapped article with autoplay on, using the holder's view context and the
            // article the view model holds at this position.
            0 -> { // ArticleListAdapter.openArticle
                val adapter = this.owner as ArticleListAdapter
                val holder = this.target as ArticleListAdapter.ArticleHolder
                adapter.openArticle(
                    holder.binding.root.context,
                    adapter.viewModel.getArticle(position),
                    autoPlay = true,
                    position = position,
                )
            }

            // Same as kind 0 but for a YouTube row, so only the holder cast differs.
            1 -> {
                val adapter = this.owner as ArticleListAdapter
                val holder = this.target as ArticleListAdapter.YoutubeHolder
                adapter.openArticle(
                    holder.binding.root.context,
                    adapter.viewModel.getArticle(position),
                    autoPlay = true,
                    position = position,
                )
            }

            // Reached from the right button of the kind 3 feedback sheet: runs a search for the
            // row and then closes the sheet that held the button.
            2 -> {
                val adapter = this.owner as AnsimListAdapter
                val dialog = this.target as BottomSheetDialog
                adapter.viewModel.searchAtPosition(position)
                dialog.dismiss()
            }

            // Picks one of two sheets from the row's ansimType. A type of 1 counts as wiki
            // feedback and shows the two-button feedback sheet. A type of 0, any other number, or
            // a missing item or list shows the one-button sheet.
            3 -> { // AnsimListAdapter.AnsimItemViewHolder
                val adapter = this.owner as AnsimListAdapter
                val holder = this.target as AnsimListAdapter.AnsimItemViewHolder
                val view = holder.binding.root

                val context = view.context
                val model = adapter.viewModel
                val ansims = model.ansimItemsView.value
                val ansimType = ansims?.get(position)?.ansimType
                // Null == 1 is false, so a missing item behaves like type 0 and takes the
                // one-button path.
                val compareValue = if (ansimType == 0) {
                    false
                } else ansimType == 1
                val isWikiFeedback = compareValue
                val isVisible = if (isWikiFeedback) {
                    View.GONE
                } else View.VISIBLE
                if (isVisible == View.VISIBLE) {
                    val dialog = BottomSheetDialog(context, R.style.CheatBottomSheetDialogTheme)
                    val dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_bottom_feedback_info_onebutton, null, false)
                    // Binds the one-button layout and reports the first missing view.
                    var missingId = R.id.btn_ok
                    // Each check advances missingId before the next lookup. If txt_keyword is
                    // absent, missingId is txt_keyword and the exception below names that id. The
                    // txt_add view is only checked for presence.
                    val btnOk = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_ok)
                    if (btnOk != null) {
                        missingId = R.id.txt_add
                        if (ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_add) != null) {
                            missingId = R.id.txt_keyword
                            val txtKeyword = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_keyword)
                            if (txtKeyword != null) {
                                missingId = R.id.txt_sub
                                val txtSub = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_sub)
                                if (txtSub != null) {
                                    // Casts the inflated root to RelativeLayout, so the layout's
                                    // root must be that type or this throws ClassCastException.
                                    val rootLayout = dialogView as RelativeLayout
                                    txtKeyword.text = model.getKeywordAt(position)
                                    txtSub.text = model.getLabelAt(position)
                                    btnOk.setOnClickListener(
                                        OfferWallActionClickListener(adapter, position, dialog, 7)
                                    )
                                    dialog.setContentView(rootLayout)
                                    dialog.setCanceledOnTouchOutside(true)
                                    dialog.show()
                                    // Returning here skips the throw; reaching the throw means one
                                    // of the four views was not found.
                                    return
                                }
                            }
                        }
                    }
                    // getResourceName turns the int id into its package:type/name form for the
                    // message.
                    val resourceName = dialogView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                } else {
                    val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(
                        context,
                        R.style.CheatBottomSheetDialogTheme
                    )
                    val dialogView = FeedbackInfoDialogBinding.inflate(
                        LayoutInflater.from(
                            context
                        )
                    )
                    dialogView.txtKeyword.text = model.getKeywordAt(position)
                    dialogView.txtSub.text = model.getLabelAt(position)
                    // Chains into kind 2 of this class, which searches at the same position and
                    // dismisses this dialog.
                    dialogView.btnRight.setOnClickListener(
                        DialogClickListener(adapter, position, dialog, 2)
                    )
                    dialogView.btnLeft.setOnClickListener(
                        ListClickListener(
                            context, dialog,
                            adapter, position, 7
                        )
                    )
                    dialog.setContentView(dialogView.root)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                }
            }

            4 -> {
                // For this kind the owner is a view holder and the target is the block view model.
                val adapter = this.owner as BlockListAdapter.BlockViewHolder
                val model = this.target as BlockListViewModel
                val binding = adapter.binding
                if (binding.root.context != null) {
                    val context = binding.root.context
                    // Null cursor and token values become empty strings, so the dialog shows blank
                    // title, body or right-button text instead of failing.
                    val nextCursor = model.nextCursor ?: ""
                    val pageCursor = model.pageCursor ?: ""
                    DialogHelper.showBottomImageDialog(
                        context = context,
                        title = nextCursor,
                        titleRes = null,
                        mainText = pageCursor,
                        mainTextRes = null,
                        leftText = null,
                        leftTextRes = R.string.dialog_btn_cancel,
                        rightText = model.syncToken ?: "",
                        rightTextRes = null,
                        imageRes = R.drawable.ic_unblock,
                        leftCallback = BlockListAdapter.BlockViewHolder.CancelAction,
                        rightCallback = BlockListAdapter.BlockViewHolder.BlockFreeAction(
                            model,
                            position
                        )
                    )
                }
            }

            5 -> {
                // Feedback rows show their keyword and registration time in the shared feedback
                // sheet. A missing list, item or field shows an empty string.
                val adapter = this.owner as FeedbackListAdapter
                val holder = this.target as FeedbackListAdapter.FeedbackItemViewHolder
                val view = holder.binding.root
                val context = view.context
                val dialog = BottomSheetDialog(context, R.style.CheatBottomSheetDialogTheme)
                val dialogView = FeedbackInfoDialogBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                val model = adapter.viewModel
                // The list is read again at the time of the tap, so the sheet reflects the current
                // list, not the one the row was bound with.
                var keyword = model.feedbackList.value?.get(position)?.keyword
                if (keyword == null) {
                    keyword = ""
                }
                dialogView.txtKeyword.text = keyword
                var regTime: String? = ""
                model.feedbackList.value?.get(position)?.regTime?.let {
                    regTime = it
                }
                dialogView.txtSub.text = regTime
                dialogView.btnRight.setOnClickListener(
                    OfferWallItemClickListener(adapter, position, dialog)
                )
                dialogView.btnLeft.setOnClickListener(
                    DispatchClickListener(context, dialog, adapter, position, 9)
                )
                dialog.setContentView(dialogView.root)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }

            6 -> {
                // Delete confirmation for a spam row; the right button deletes the item at this
                // position from the model, and the left button is a no-op action.
                val adapter = this.owner as SpamListAdapter.SpamItemViewHolder
                val model = this.target as SpamListViewModel
                val binding = adapter.binding
                if (binding.root.context != null) {
                    DialogHelper.showBottomImageDialog(
                        context = binding.root.context,
                        title = null,
                        titleRes = R.string.dialog_title_delete,
                        mainText = null,
                        mainTextRes = R.string.dialog_content_delete,
                        leftText = null,
                        leftTextRes = R.string.dialog_btn_cancel,
                        rightText = null,
                        rightTextRes = R.string.dialog_btn_ok,
                        imageRes = null,
                        leftCallback = SpamListAdapter.SpamItemViewHolder.NoOpAction,
                        rightCallback = SpamListAdapter.SpamItemViewHolder.DeleteSpamAction(
                            model,
                            position
                        )
                    )
                }
            }

            7 -> { // ContactSearchAdapter
                val adapter = this.owner as ContactSearchAdapter
                val model = this.target as ContactSearchViewModel
                // The adapter's context must be the ContactSearchActivity itself, or this cast
                // throws.
                val activity = adapter.context as ContactSearchActivity
                // A missing shareLink becomes an empty prefix. A null list, item or share_keyword
                // appends nothing, so a prefix "ab" with no keyword gives "ab".
                activity.shareLink(
                    "${
                        model.shareLink.value ?: ""
                    }${model.searchList.value?.get(position)?.share_keyword ?: ""}", "contact_search"
                )
            }

            8 -> { // FraudAllAdapter
                // Owner and target are reversed here: the list view model comes first and the
                // adapter second.
                val model = this.owner as FraudAllListViewModel
                val adapter = this.target as FraudAllListAdapter
                val tempSubArticle = model.getArticle(position)
                val uid = tempSubArticle?.uid
                // A missing article or uid means the tap does nothing.
                if (uid != null) {
                    // The chosen code is written to the adapter's view model, while the steps
                    // below read selectedArticle and selectedCode from the activity's view model.
                    adapter.viewModel.selectedCode = uid.toInt()
                    val activity = adapter.context as FraudAllListActivity
                    val reward = activity.viewModel.selectedArticle
                    // Only showBit equal to 1 takes the reward path; a null article counts as not
                    // rewarded and goes straight to the detail screen.
                    val isReward = reward?.showBit == 1
                    if (isReward) {
                        RewardAdController.showFraudInfoDialog(
                            activity = activity,
                            infoData = activity.viewModel.selectedArticle,
                            callback = FraudAllListSetupAction(activity)
                        )
                    } else {
                        // The detail screen gets the selected code under the "uid" extra.
                        val it = Intent(activity, FraudUrlDetailActivity::class.java)
                        it.putExtra("uid", activity.viewModel.selectedCode)
                        activity.startActivity(it)
                    }
                }
            }

            else -> {
                // Reached for kind values outside 0 to 8; asks for confirmation before deleting a
                // grade row at this position.
                val adapter = this.owner as GradeListAdapter.GradeViewHolder
                val model = this.target as GradeListViewModel
                val context = adapter.binding.root.context
                // A null context skips the dialog entirely.
                context?.let {
                    AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_title_delete)
                        .setMessage(R.string.dialog_content_delete)
                        .setPositiveButton(
                            R.string.dialog_btn_ok,
                            GradeDeleteClickListener(model, position)
                        )
                        .setNegativeButton(
                            R.string.cancel,
                            null
                        )
                        .show()
                }
            }
        }
    }
}
