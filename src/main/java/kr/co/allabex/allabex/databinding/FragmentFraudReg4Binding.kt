/*
 * Binds the fraud report step's form to its fragment and validates the form when the subtitle text
 * is tapped. Only setFragment marks a dirty bit and requests a rebind. executeBindings then reuses
 * two lazily created listener objects, points them at the current fragment and attaches them to
 * the subtitle and notice texts. The submit listener checks the entered fields in a fixed order
 * and raises one view model flag for the first failure. When all checks pass, it stores the input
 * and either submits directly or deletes removed files first. The auth listener requests an SMS
 * code and moves focus depending on the result.
 */
package kr.co.allabex.allabex.databinding

import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.ui.base.BaseAuthTimerViewModel
import kr.co.allabex.allabex.ui.registration.FileDeleteErrorConsumer
import kr.co.allabex.allabex.ui.registration.FileDeleteSuccessConsumer
import kr.co.allabex.allabex.ui.registration.FraudReg4Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg4ViewModel
import timber.log.Timber

class FragmentFraudReg4Binding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FraudReg4FragmentBinding(
    bindingComponent, root,
    bindings[2] as TextView, bindings[1] as TextView, bindings[10] as TextInputEditText,
    bindings[6] as TextInputEditText, bindings[4] as TextInputEditText, bindings[8] as TextInputEditText,
    bindings[5] as TextInputLayout, bindings[3] as TextInputLayout, bindings[7] as TextInputLayout,
    bindings[9] as TextInputLayout, bindings[11] as TextView
) {

    // listeners
    var mFragmentSubmitClickListener: SubmitClickListener? = null
    var mFragmentAuthClickListener: AuthClickListener? = null

    // dirty bits: 1 fragment, 4 full rebind
    var dirtyFlags: Long = -1L

    /**
     * Slots 0 to 2 are the tagged root, notice text and subtitle text, and slots 3 to 11 come from
     * sViewsWithIds, so the count of 12 is one past the highest slot.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    init {
        this.subtitleText.setTag(null)
        this.noticeText.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 4 makes the next pass attach both listeners even if no fragment bit was
            // set.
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
        if (19 == variableId) {
            setFragment(variable as FraudReg4Fragment?)
        } else if (20 == variableId) {
            setViewModel(variable as FraudReg4ViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The view model is stored without a dirty bit or rebind because executeBindings reads nothing
     * from it. The listeners reach the view model through the fragment instead.
     */
    override fun setViewModel(viewModel: FraudReg4ViewModel?) {
        this.viewModel = viewModel
    }

    override fun setFragment(fragment: FraudReg4Fragment?) : Unit{
        this.mFragment = fragment
        synchronized(this) {
            // Bit 1 together with the full-rebind bit 4 forms the 0x5 mask that executeBindings
            // checks.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlagsLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val fragmentSubmitClickListener: SubmitClickListener?
        val fragmentAuthClickListener: AuthClickListener?
        val fragment: FraudReg4Fragment? = this.mFragment
        val fragmentDirty = dirtyFlagsLocal and 0x5L
        if (fragmentDirty != 0L && fragment != null) {
            // Each listener object is created once and then reused. Only its fragment field is
            // updated, so rebinding with another fragment allocates no new listener.
            fragmentSubmitClickListener = if ((mFragmentSubmitClickListener == null)) SubmitClickListener().also { mFragmentSubmitClickListener = it } else mFragmentSubmitClickListener
            fragmentSubmitClickListener!!.fragment = fragment
            fragmentAuthClickListener = if ((mFragmentAuthClickListener == null)) AuthClickListener().also { mFragmentAuthClickListener = it } else mFragmentAuthClickListener
            fragmentAuthClickListener!!.fragment = fragment
        } else {
            // With a null fragment the listeners become null, so this pass removes the click
            // handlers from both texts.
            fragmentSubmitClickListener = null
            fragmentAuthClickListener = null
        }
        if (fragmentDirty != 0L) {
            this.subtitleText.setOnClickListener(fragmentSubmitClickListener)
            this.noticeText.setOnClickListener(fragmentAuthClickListener)
        }
    }

    class SubmitClickListener: View.OnClickListener{
        var fragment: FraudReg4Fragment? = null

        override fun onClick(view: View) {
            // This requires executeBindings to have set the fragment before a tap. Listeners are
            // only attached while the fragment is non-null.
            val fragment = this.fragment!!
            val viewModel = fragment.viewModel
            val name = fragment.binding!!.birthEdit.text.toString()
            val email = fragment.binding!!.phoneEdit.text.toString()
            val phone = fragment.binding!!.addressEdit.text.toString()
            val authCode = fragment.binding!!.nameEdit.text.toString()
            Timber.d("fraudRegData deleteUidList : " + viewModel.fraudRegData?.deleteUidList)
            // All four flags are reset before checking, so only the first failing check below
            // stays raised. For example, a one-character name sets loadingState and leaves the
            // other three false.
            viewModel.loadingState.value = false
            viewModel.successState.value = false
            viewModel.isInvalidInput.value = false
            viewModel.isSending.value = false
            if (name.length < 2) {
                viewModel.loadingState.value = true
            } else {
                // The platform's EMAIL_ADDRESS pattern is used for this check. A failure sets
                // successState and stops here.
                val matches = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                Timber.d("$email is valid : $matches")
                if (!matches) {
                    viewModel.successState.value = true
                } else if (phone.length < 10) {
                    viewModel.isInvalidInput.value = true
                    viewModel.memberNumber = null
                } else {
                    viewModel.memberNumber = phone
                    // An empty code sets isSending and clears authNumber without sending any
                    // request.
                    if (authCode.isEmpty()) {
                        viewModel.isSending.value = true
                        viewModel.authNumber = null
                    } else {
                        viewModel.authNumber = authCode
                        // A null lastValue shows the warn_retry_sms_auth message and stops before
                        // any request or progress dialog.
                        if (viewModel.lastValue == null) {
                            viewModel.showMessageRes(R.string.warn_retry_sms_auth)
                        } else {
                            // Name and email are copied only after every check passes, and only
                            // into an existing fraudRegData.
                            viewModel.fraudRegData?.let {
                                it.name = name
                                it.selfEmail = email
                            }
                            viewModel.showProgressDialog(ProgressDialogModel(msg = "등록중입니다.", isCancelable = false))
                            val deleteUidList = viewModel.fraudRegData?.deleteUidList
                            // A null list and an empty list both go straight to submitFraudReport.
                            if (deleteUidList == null || deleteUidList.isEmpty()) {
                                viewModel.submitFraudReport()
                            } else {
                                // delete the removed attachments before registering
                                viewModel.articleRepo.fetchFileDelete(viewModel.fraudRegData?.deleteUidList, viewModel.fraudRegData?.uid)
                                    .subscribe(FileDeleteSuccessConsumer(viewModel), FileDeleteErrorConsumer(viewModel))
                            }
                        }
                    }
                }
            }
        }
    }

    class AuthClickListener: View.OnClickListener{
        var fragment: FraudReg4Fragment? = null

        override fun onClick(view: View) {
            val fragment = this.fragment!!
            val viewModel: BaseAuthTimerViewModel = fragment.viewModel
            // requestSmsAuth receives the same field the submit listener reads as the phone
            // number. On success, focus moves to the field read as the auth code; otherwise it
            // returns to the phone field.
            if (viewModel.requestSmsAuth(fragment.binding!!.addressEdit.text.toString())) {
                fragment.binding!!.nameEdit.requestFocus()
            } else {
                fragment.binding!!.addressEdit.requestFocus()
            }
        }
    }

    companion object {
        /**
         * Maps ids of views without binding tags to slots 3 to 11. Slot 10 fills the first
         * TextInputEditText parameter of the base constructor.
         */
        @JvmField val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.nameInputLayout, 3)
            put(R.id.edit_name, 4)
            put(R.id.emailInputLayout, 5)
            put(R.id.edit_email, 6)
            put(R.id.phoneNumInputLayout, 7)
            put(R.id.edit_phone, 8)
            put(R.id.textFieldAuth, 9)
            put(R.id.edit_auth, 10)
            put(R.id.txt_agreement, 11)
        }
    }
}
