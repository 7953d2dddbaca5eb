/*
 * Ties the catch-write screen layout to CatchWrite2Activity: views are collected once by slot
 * index, and the activity is the only variable that has an effect. setActivity and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and installs the click listeners. A tap on textCount goes through a ClickCallback
 * with id 1 into _internalCallbackOnClick, which submits the article. A tap on btnImgAttach is
 * passed by a reused AttachClickListener to the activity.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite2Activity
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel

class ActivityCatchWrite2Binding : CatchWriteBinding,
    ClickCallback.ClickCallbackListener {
    @JvmField
    var attachClickListener: AttachClickListener? = null

    // bit 0: activity changed, bit 2: initial bind
    @JvmField
    var mDirtyFlags: Long = -1

    @NonNull
    @JvmField
    val btnImgAttach: ImageView

    @Nullable
    @JvmField
    val mActivityClickCallback: ClickCallback

    /**
     * Collects 11 view slots: indices 0 to 2 are found by tag, and 3 to 10 come from the ids in
     * sViewsWithIds.
     */
    constructor(@NonNull root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[2] as TextView?,
        bindings[7] as EditText?,
        bindings[8] as FrameLayout?,
        bindings[10] as RecyclerView?,
        bindings[3] as Toolbar?,
        bindings[5] as TextView?
    ) {
        textCount.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        btnImgAttach = bindings[1] as ImageView
        btnImgAttach.setTag(null)
        setRootTag(root)
        // listeners
        mActivityClickCallback = ClickCallback(this, 1)
        // Sets the flags to 4, replacing the -1 start value, so the first executeBindings installs
        // the textCount listener.
        invalidateAll()
    }

    // callback impls
    override fun _internalCallbackOnClick(callbackId: Int, view: View?) {
        // localize variables for thread safety
        val activity: CatchWrite2Activity? = mActivity
        // With no activity set, a tap does nothing; reading mActivity once into a local keeps one
        // value for the whole call.
        if (activity != null) {
            val viewModel = activity.viewModel
            val binding = activity.binding
            // The body text is read from the activity binding's editText at tap time, while title
            // and tag come from the view model.
            val activityBindingEditTextGetTextToString = binding!!.editText.getText().toString()

            viewModel.submitArticle(
                viewModel.title,
                activityBindingEditTextGetTextToString,
                viewModel.tag
            )
        }
    }

    override fun setActivity(@Nullable Activity: CatchWrite2Activity?) {
        this.mActivity = Activity
        synchronized(this) {
            // OR keeps any pending initial-bind bit; for example, invalidateAll followed by
            // setActivity gives 4 or 1 = 5.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setViewModel(@Nullable viewModel: ArticleWriteViewModel?) {
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0
        }
        val activity: CatchWrite2Activity? = mActivity
        // Mask 5 makes both an activity change and a full invalidate rebind the attach button;
        // with flags 5, 5 and 5 = 5, which is non-zero.
        val activityDirtyFlags = dirtyFlags and 5L
        // activity != null ? activity::btnImgAttachOnClick : null
        var activityBtnImgAttachOnClick: AttachClickListener?
        if (activityDirtyFlags != 0L && activity != null) {
            // One listener object is reused across passes, and only its target activity is
            // swapped.
            activityBtnImgAttachOnClick = attachClickListener
            if (activityBtnImgAttachOnClick == null) {
                activityBtnImgAttachOnClick = AttachClickListener()
                attachClickListener = activityBtnImgAttachOnClick
            }
            activityBtnImgAttachOnClick.value = activity
        } else {
            // If the activity was set to null, the attach button gets a null listener, which
            // removes the earlier one.
            activityBtnImgAttachOnClick = null
        }
        // Only a full invalidate reinstalls the textCount callback. An activity change alone
        // (flags 1) skips this step, because the callback reads mActivity at click time.
        if ((dirtyFlags and 4L) != 0L) {
            textCount.setOnClickListener(mActivityClickCallback)
        }
        if (activityDirtyFlags != 0L) {
            btnImgAttach.setOnClickListener(activityBtnImgAttachOnClick)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so every change report is declined.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        // Id 19 is the activity variable, the same id that setActivity reports. Id 20 goes to
        // setViewModel, which stores nothing. Any other id returns false.
        if (19 == variableId) {
            setActivity(variable as CatchWrite2Activity?)
        } else {
            if (20 != variableId) {
                return false
            }
            setViewModel(variable as ArticleWriteViewModel?)
        }
        return true
    }

    class AttachClickListener : View.OnClickListener {
        @JvmField
        var value: CatchWrite2Activity? = null

        /**
         * Passes the tapped view to the activity held in value; executeBindings sets value before
         * it installs this listener.
         */
        override fun onClick(arg0: View) {
            value!!.btnImgAttachOnClick(arg0)
        }
    }

    companion object {
        @Nullable
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These fill slots 3 to 10 by view id; slots 4, 6 and 9 are mapped here but are not handed
         * to the superclass constructor.
         */
        init {
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.layout_top, 4)
            sViewsWithIds.put(R.id.txt_header_1, 5)
            sViewsWithIds.put(R.id.layout_main, 6)
            sViewsWithIds.put(R.id.edit_content, 7)
            sViewsWithIds.put(R.id.frame_attached, 8)
            sViewsWithIds.put(R.id.mygallery, 9)
            sViewsWithIds.put(R.id.recyclerView, 10)
        }
    }
}
