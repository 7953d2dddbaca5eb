package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.login.FindContactActivity
import kr.co.allabex.allabex.ui.login.FindContactViewModel

/**
 * Slot indices must match mapBindings. Slots 0 to 2 are tagged views and 3 to 10 come from
 * sViewsWithIds. Slot 6 is mapped but not passed on.
 */
class ActivityFindContactBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FindContactBinding(
    bindingComponent, root,
    bindings[8] as TextInputLayout,
    bindings[1] as TextView,
    bindings[10] as TextView,
    bindings[9] as TextInputEditText,
    bindings[7] as TextInputEditText,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[3] as Toolbar
), ClickCallback.Listener {
    /**
     * One listener is reused across rebinds, and only its activity is replaced.
     */
    var mAndroidViewViewOnClickListener: FindContactClickListener? = null
    // views
    val clickableText: TextView
    // listeners
    val mCallback1: ClickCallback?
    // dirty flag
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root, 11,
            null,
            sViewsWithIds
        )
    )

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 satisfies both masks in executeBindings, so a full invalidate rebinds both click
            // handlers.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        when (variableId) {
            19 ->
                setActivity(variable as FindContactActivity?)
            20 ->
                setViewModel(variable as FindContactViewModel?)
            else ->
                return false
        }
        return true
    }

    override fun setViewModel() {}

    override fun setViewModel(viewModel: FindContactViewModel?) {
        mViewModel = viewModel
    }

    override fun setActivity(Activity: FindContactActivity?) {
        this.activity = Activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Any?,
        fieldVariationId: Int
    ): Boolean {
        return false
    }

    /**
     * Only mCallback1, on titleText, routes here, so sourceId is not checked. Tapping the title
     * requests SMS auth for the phone text and, on success, moves focus to the name field.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val activity = this.activity
        if (activity != null) {
            activity.viewModel.requestSmsAuth(activity.binding!!.phoneInput.text.toString())
                .also { success ->
                    if (success) {
                        activity.binding!!.nameInput.requestFocus()
                    }
                }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val activity = this.activity
        var callbackActivity: FindContactClickListener? = null
        val isActivity: Boolean = (dirtyFlags and 0x5L) != 0L
        if (isActivity && activity != null) {
            callbackActivity = mAndroidViewViewOnClickListener
            if (null == callbackActivity) {
                callbackActivity = FindContactClickListener()
                mAndroidViewViewOnClickListener = callbackActivity
            }
            callbackActivity!!.activity = activity
        }
        if ((dirtyFlags and 0x5L) != 0L) {

            // A null activity leaves the listener null and clears the handler on clickableText.
            this.clickableText.setOnClickListener(callbackActivity)
        }
        if ((dirtyFlags and 0x4L) != 0L) {

            this.titleText.setOnClickListener(this.mCallback1)
        }
    }

    class FindContactClickListener : View.OnClickListener {
        var activity: FindContactActivity? = null
        override fun onClick(view: View) {
            // The listener is only attached after executeBindings has assigned a non-null
            // activity.
            activity!!.onClickNext(view)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            val headerLayout: SparseIntArray = SparseIntArray()
            headerLayout.put(R.id.toolbar, 3)
            headerLayout.put(R.id.find_contact_txt, 4)
            headerLayout.put(R.id.find_contact_add_txt, 5)
            headerLayout.put(R.id.phoneNumInputLayout, 6)
            headerLayout.put(R.id.edit_phone, 7)
            headerLayout.put(R.id.authInputLayout, 8)
            headerLayout.put(R.id.edit_auth, 9)
            headerLayout.put(R.id.contact_agreement_txt, 10)

            sViewsWithIds = headerLayout
        }
    }

    init {
        // initialize components
        titleText.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        clickableText = bindings[2] as TextView  // binding 2
        clickableText.tag = null
        setRootTag(root)
        // listeners
        mCallback1 = ClickCallback(this, 1)
        // Runs after mCallback1 exists, so the first pass attaches it.
        invalidateAll()
    }
}
