/*
 * Binds the write-form screen, whose counter view checks the title and account-holder-name fields
 * when clicked. The constructor fills an 11-slot view array through sViewsWithIds, init clears
 * tags and schedules a first bind, and executeBindings attaches mCallback10 to the counter. A
 * click reaches _internalCallbackOnClick, which reads the fields through the bound activity and
 * reports only by posting to the view model's titleValid, nameValid and phoneValid. Access to
 * dirtyFlags is guarded by locking on this binding.
 */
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
import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite1Activity
import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite1ViewModel

/**
 * Slot 0 is the root CoordinatorLayout and slot 1 the counter TextView; slots 2 to 10 are the
 * views listed in sViewsWithIds.
 */
class CatchWrite1Binding private constructor(bindingComponent: DataBindingComponent?,
                                             root: View,
                                             bindings: Array<Any?>) : CatchWrite1ActivityBinding(bindingComponent, root, bindings[1] as TextView?,
        bindings[10] as TextInputEditText?,
        bindings[6] as TextInputEditText?,
        bindings[8] as TextInputEditText?,
        bindings[4] as TextInputEditText?,
        bindings[9] as TextInputLayout?,
        bindings[5] as TextInputLayout?,
        bindings[7] as TextInputLayout?,
        bindings[3] as TextInputLayout?,
        bindings[2] as Toolbar?), ClickCallback.ClickCallbackListener {
    /**
     * Starts at -1 so every bit, 0x4 included, is set before the first executeBindings.
     */
    var dirtyFlags: Long = -1
    @JvmField
    val mCallback10: ClickCallback?

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds))

    override fun refresh() {
    }

    /**
     * Copies and clears the flags under the lock so that changes made during this pass are left
     * for the next one; only bit 0x4 leads to any view work here.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        if (dirtyFlags and 0x4L != 0L) {
            counter.setOnClickListener(mCallback10)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Resets both error flags to false, then marks at most one field: an empty title takes
     * precedence over an empty name, and phoneValid is posted true only when both hold text. Does
     * nothing while no activity is set, and activity.binding must be non-null or the !! throws.
     */
    override fun _internalCallbackOnClick(sourceId: Int,
                         callbackArg: View?) {
        val activity = this.activity
        if (activity != null) {
            val viewModel = activity.viewModel
            val textTitle = activity.binding!!.editTitle.text.toString()
            val textName = activity.binding!!.editName.text.toString()
            viewModel.titleValid.postValue(false)
            viewModel.nameValid.postValue(false)
            if (textTitle.isEmpty()) {
                viewModel.showMessage("제목을 입력해 주세요.")
                viewModel.titleValid.postValue(true)
            } else if (textName.isEmpty()) {
                viewModel.showMessage("계좌 명의자명을 입력해 주세요.")
                viewModel.nameValid.postValue(true)
            } else {
                viewModel.phoneValid.postValue(true)
            }
        }
    }

    override fun setActivity(activity: CatchWrite1Activity?) {
        this.activity = activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int,
                                      `object`: Any?,
                                      fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 19 goes to setActivity and id 20 is only cast, so a wrong type still throws; both return
     * true, and any other id returns false.
     */
    override fun setVariable(variableId: Int,
                             variable: Any?): Boolean {
        if (19 == variableId) {
            setActivity(variable as CatchWrite1Activity?)
        } else if (20 == variableId) {
            // The view model variable is accepted but not bound by this layout
            variable as CatchWrite1ViewModel?
        } else {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 2)
            sViewsWithIds.put(R.id.titleInputLayout, 3)
            sViewsWithIds.put(R.id.edit_title, 4)
            sViewsWithIds.put(R.id.nameInputLayout, 5)
            sViewsWithIds.put(R.id.edit_name, 6)
            sViewsWithIds.put(R.id.phoneNumlInputLayout, 7)
            sViewsWithIds.put(R.id.edit_phone_num, 8)
            sViewsWithIds.put(R.id.msgInputLayout, 9)
            sViewsWithIds.put(R.id.edit_msg, 10)
        }
    }

    /**
     * mCallback10 is created before invalidateAll sets bit 0x4, so the listener exists by the time
     * the next pass attaches it.
     */
    init {
        counter.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        setRootTag(root)
        mCallback10 = ClickCallback(this, 1)
        invalidateAll()
    }
}
