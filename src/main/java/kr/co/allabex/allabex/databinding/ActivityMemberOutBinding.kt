/*
 * Binds the member-withdrawal screen. The title shows the view model's withdrawal message; when
 * that message is null or empty, it shows a header string formatted with the nickname instead. A
 * click on the description view asks the activity's view model to withdraw. The view-model and
 * activity setters set bits in dirtyFlags and request a rebind, and executeBindings swaps the bits
 * out under a lock and rewrites only what they cover. The click path reads the activity at click
 * time, so the activity must be set before the user taps.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.my.profile.MemberOutActivity
import kr.co.allabex.allabex.ui.my.profile.MemberOutViewModel

/**
 * Slots 3 to 5 come from viewsWithIds and go to the superclass; slots 0 to 2 are tagged views
 * handled in init.
 */
class ActivityMemberOutBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : MemberOutBinding(component, view,  os[5] as MaterialCheckBox, os[4] as RecyclerView, os[3] as Toolbar), ClickCallback.ClickCallbackListener {
    /**
     * Bits: 0x1 means view model, 0x2 means activity and 0x4 means full invalidation. The -1 start
     * value is replaced by invalidateAll in init.
     */
    var dirtyFlags: Long = -1
    val textTitle: TextView
    val textDescription: TextView
    /**
     * Sends clicks back to _internalCallbackOnClick with callback id 1.
     */
    val mCallback1: ClickCallback?
    constructor(view: View, bindingComponent: DataBindingComponent?): this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds))
    init {
        val layout0: androidx.coordinatorlayout.widget.CoordinatorLayout = os[0] as CoordinatorLayout
        layout0.tag = null
        val layout1: TextView = os[1] as TextView
        textTitle = layout1
        textTitle.tag = null
        val layout2: TextView = os[2] as TextView
        textDescription = layout2
        textDescription.tag = null
        setRootTag(view)
        // listeners
        mCallback1 = ClickCallback(this, 1)
        // Sets dirtyFlags to 0x4 so the first pass writes the title and attaches the click
        // callback.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as MemberOutViewModel?)
        }
        else if (19 == variableId) {
            setActivity(variable as MemberOutActivity?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: MemberOutViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setActivity(Activity: MemberOutActivity?) {
        this.mActivity = Activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // Bit 0x2 is not tested in executeBindings; the activity is read only when a click
        // arrives.
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Every field change is reported as needing no rebind.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var javaLangStringViewModelMemberOutMessage: String? = null
        val ViewModel = this.mViewModel
        // 0x5 covers a new view model or full invalidation; with a null view model, the title is
        // set to null.
        if ((dirtyFlags and 0x5L) != 0L && ViewModel != null) {
                // read ViewModel.memberOutMessage
                javaLangStringViewModelMemberOutMessage = ViewModel.memberOutMessage
                // without a message, fall back to the formatted header
                if (javaLangStringViewModelMemberOutMessage.isNullOrEmpty()) {
                        // read App.instance.context().getString(R.string.format_member_out_header)
                        val androidAppApplicationGetAppContextGetStringRFormatMemberOutHeader = App.instance.context().getString(R.string.format_member_out_header)
                        // read ViewModel.nickName.value
                        val viewModelNickNameValue = ViewModel.nickName.value

                        // If the header format has one %s and the nickname value is null, an empty
                        // string fills it, so the text null never appears.
                        javaLangStringViewModelMemberOutMessage = String.format(androidAppApplicationGetAppContextGetStringRFormatMemberOutHeader, viewModelNickNameValue ?: "")
                    }
            }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, javaLangStringViewModelMemberOutMessage)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // The listener is attached only on full invalidation and stays in place across
            // view-model or activity changes.
            this.textDescription.setOnClickListener(mCallback1)
        }
    }

    override fun _internalCallbackOnClick(callbackId: Int, view: View?) {
        // activity
        val activity = this.mActivity
        // With no activity bound, a click does nothing.
        if (activity != null) {
            // activity.viewModel
            val viewModel = activity.viewModel
            // activity.binding
            val activityBinding = activity.binding

            // Passes the confirm checkbox state and false. activity.binding must be non-null here,
            // or the !! throws.
            viewModel.requestMemberOut(activityBinding!!.confirmCheckBox.isChecked, false)
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray?
        init {
            viewsWithIds =  SparseIntArray()
            viewsWithIds.put(R.id.toolbar, 3)
            viewsWithIds.put(R.id.recyclerView, 4)
            // Maps the ids of views found by id to their slots in the 6-slot array from
            // mapBindings.
            viewsWithIds.put(R.id.checkbox_agree_all, 5)
        }
    }
}
