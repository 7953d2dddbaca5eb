/*
 * Binds the comment detail screen's views and turns a tap on the profile image into a reply post.
 * The constructor maps nine views from the layout, clears the tags of the root and profile image,
 * and calls invalidateAll so the first executeBindings pass attaches the click callback.
 * setActivity stores the activity that the callback reads later. executeBindings takes the dirty
 * bits under the same lock the setters use. The tap handler reads the typed text and takes the
 * view model's first comment, and only when it is a regular comment does it post the reply and
 * pass the result to two consumers.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CommentType
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.comment.detail.CommentDetailActivity
import kr.co.allabex.allabex.ui.comment.detail.CommentDetailViewModel
import kr.co.allabex.allabex.ui.comment.detail.ErrorLogConsumer
import kr.co.allabex.allabex.ui.comment.detail.OneLineWriteConsumer

class ActivityCommentDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CommentDetailBinding(
    bindingComponent, root,
    bindings[1] as ImageView, bindings[8] as EditText, bindings[4] as RecyclerView, bindings[3] as Toolbar
), ClickCallback.ClickCallbackListener {

    // dirty bits: 2 activity, 4 full rebind
    var dirtyFlags: Long = -1L

    // variables
    val sendListener: ClickCallback

    /**
     * Slots 0 and 1 of the mapped array are the tagged root and profile image, and slots 2 to 8
     * come from sViewsWithIds, so the count of 9 is one past the highest slot.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    init {
        profileImage.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        setRootTag(root)
        // Source id 1 is passed back to _internalCallbackOnClick, which handles every id the same
        // way.
        sendListener = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending activity bit is replaced by bit 4, the
            // only bit executeBindings acts on.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId:Int, variable: Any?): Boolean  {
        var variableSet = true
        if (20 == variableId) {
            // the view model is declared in the layout but not bound
            variable as CommentDetailViewModel?
        } else if (19 == variableId) {
            setActivity(variable as CommentDetailActivity?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel() {}

    override fun setActivity(activity: CommentDetailActivity?) : Unit{
        this.mActivity = activity
        synchronized(this) {
            // executeBindings reacts only to bit 4, so this rebind attaches nothing new. The
            // callback reads mActivity at tap time.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a setter running during the pass
        // sets its bits for the next pass instead of losing them.
        val dirtyFlagsLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            // Only bit 4 attaches the listener, so it is set on the first pass and after each
            // invalidateAll.
            this.profileImage.setOnClickListener(sendListener)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val activity = this.mActivity
        if (activity != null) {
            val viewModel = activity.viewModel
            // Empty text ends the handler with no request and no progress dialog.
            val commentString = activity.binding!!.commentInput.text.toString()
            if(commentString.isNotEmpty()) {
                // only a regular comment can be replied to
                var comment = viewModel.getComment(0)
                if (comment?.viewType != CommentType.COMMENT) {
                    comment = null
                }
                if (comment != null) {
                    viewModel.showProgressDialog(ProgressDialogModel(msg = "답글 등록 중입니다.", isCancelable = false))
                    // A null bbsId becomes an empty string and a null article uid becomes -1. The
                    // non-cancelable progress dialog is shown before subscribing.
                    viewModel.commentRepository.fetchOneLineWrite(viewModel.bbsId.orEmpty(), viewModel.articleUid ?: -1,
                        comment.uid, viewModel.ownerUid, commentString, null)
                        .subscribe(OneLineWriteConsumer(viewModel), ErrorLogConsumer(viewModel))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): ActivityCommentDetailBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_comment_detail, null, false)

        /**
         * Keys are ids of views without binding tags, and values are their slots in the array the
         * constructor maps. Slot 8 is the EditText passed to the base class.
         */
        @JvmField val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.appBarLayout, 2)
            put(R.id.toolbar, 3)
            put(R.id.recyclerView, 4)
            put(R.id.layout_comment, 5)
            put(R.id.layout_img_comment, 6)
            put(R.id.img_oneline, 7)
            put(R.id.edit_comment, 8)
        }
    }
}
