/*
 * Binds the find-email screen: it attaches click callbacks to the confirm and cancel views and
 * sends both clicks to one dispatch method, keyed by callback id. Construction maps eight views,
 * clears their tags and calls invalidateAll, so the first executeBindings attaches the listeners.
 * Pending work is kept as dirty bits guarded by a lock on this object. Clicks read the inputs and
 * view model from the activity passed to setActivity, and they read it when the click fires.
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
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.FindEmailRequest
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.login.FindEmailActivity
import kr.co.allabex.allabex.ui.login.FindPwEmailConsumer
import kr.co.allabex.allabex.ui.login.FindPwErrorConsumer
import kr.co.allabex.allabex.ui.login.FindPwViewModel
import kr.co.allabex.allabex.utils.PermissionHelper

/**
 * Slots 5, 7 and 3 of the mapped view array go to the superclass as the two text inputs and the
 * toolbar. The init block reads slots 0 to 2 as the root and the two buttons.
 */
class FindEmailActivityBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : FindEmailBinding(bindingComponent, view, bindings[5] as TextInputEditText, bindings[7] as TextInputEditText, bindings[3] as Toolbar), ClickCallback.ClickListener {

    /**
     * Maps eight views: those listed in sViewsWithIds take their fixed slots 3 to 7, and the init
     * block reads the rest by index.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds))

    /**
     * Bit 0x4 means listeners must be attached and bit 0x2 that the activity changed. The starting
     * value of -1 marks everything pending until invalidateAll narrows it to 0x4.
     */
    var mDirtyFlags = -1L

    val confirmButton: TextView

    val cancelButton: TextView

    val cancelClickListener: ClickCallback

    val confirmClickListener: ClickCallback

    companion object {
        /**
         * Maps view ids to array slots for views that mapBindings finds by id rather than by
         * binding tag.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.nameInputLayout, 4)
            sViewsWithIds.put(R.id.edit_name, 5)
            sViewsWithIds.put(R.id.phoneNumInputLayout, 6)
            sViewsWithIds.put(R.id.edit_phone, 7)
        }
    }

    init {
        (bindings[0] as CoordinatorLayout).tag = null
        confirmButton = bindings[1] as TextView
        confirmButton.tag = null
        cancelButton = bindings[2] as TextView
        cancelButton.tag = null
        setRootTag(view)
        // The integer given to each ClickCallback is the id that _internalCallbackOnClick switches
        // on: 1 for confirm, 2 for cancel.
        cancelClickListener = ClickCallback(this, 2)
        confirmClickListener = ClickCallback(this, 1)
        // Queues the first bind, which attaches both listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the listener bit set.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // onClick uses the activity's own viewModel, not this value.
            20 -> {
                setViewModel(value as FindPwViewModel?)
            }
            19 -> {
                setActivity(value as FindEmailActivity?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(viewModel: FindPwViewModel?) {
        mViewModel = viewModel
    }

    override fun setActivity(Activity: FindEmailActivity?) {
        activity = Activity
        // Sets the activity bit, notifies observers of variable 19 and schedules a rebind.
        // executeBindings acts only on 0x4, so this pass changes no views. Clicks still see the
        // new activity because they read it when fired.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlagsLocal = 0L
        // Copies and clears the flags under the lock, so a bit set by a setter during binding
        // stays for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }

        if (mDirtyFlagsLocal and 0x4L != 0L) {
            
            confirmButton.setOnClickListener(confirmClickListener)
            cancelButton.setOnClickListener(cancelClickListener)
        }
    }

    /**
     * Both branches do nothing while activity is null.
     */
    override fun _internalCallbackOnClick(viewId: Int, sourceView: View?) {
        when (viewId) {
            1 -> {
                activity?.let {
                    // Inputs are read from the activity's binding on every click; nothing is
                    // cached here.
                    val name = it.binding.firstInput.text.toString()
                    val phone = it.binding.secondInput.text.toString()

                    with(it.viewModel) {
                        // Checks run in order and stop at the first failure. For example, an empty
                        // name with a filled phone shows only the name warning and sends no
                        // request.
                        if (name.isEmpty()) {
                            showMessageRes(R.string.warn_name_empty)
                        }
                        else if (phone.isEmpty()) {
                            showMessageRes(R.string.warn_phone_num_empty)
                        }
                        else {
                            // A non-cancelable progress dialog is shown before the request. The
                            // success and error results go to the two consumers, each built with
                            // the view model.
                            showProgress(ProgressDialogModel(isCancelable = false))

                            val requestBody = FindEmailRequest(
                                name = name,
                                phone = phone
                            )

                            userRepository.fetchMemberFindEmail(requestBody).subscribe(
                                FindPwEmailConsumer(this),
                                FindPwErrorConsumer(this),
                            )
                        }
                    }
                }
            }
            2 -> {
                activity?.let {
                    // The contact lookup starts only when checkAndRequestPermission returns true;
                    // otherwise this click does nothing more.
                    if (PermissionHelper.checkAndRequestPermission(2, it, true)) {
                        it.startContactFindIfGoogleAccount()
                    }
                }
            }
        }
    }

    override fun onSubmit() {
    }
}
