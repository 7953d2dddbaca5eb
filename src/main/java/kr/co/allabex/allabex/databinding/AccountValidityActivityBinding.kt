/*
 * Binds the account-validity screen: it looks up its views once, attaches two click callbacks, and
 * sends their clicks back to the bound activity. Tapping the bank row opens a bank picker with the
 * activity's bank list. Tapping submit checks the bank, the account number and the email in that
 * order, then either runs the validity check or shows a reward ad. Both handlers return quietly
 * while the activity is null, so it must be set through setActivity or setVariable first. A
 * dirty-flag word guarded by synchronized(this) decides whether executeBindings re-attaches the
 * listeners.
 */
package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.search.validity.AccountValidityActivity
import kr.co.allabex.allabex.ui.search.validity.AccountValidityViewModel
import kr.co.allabex.allabex.ui.search.validity.ClickListenerRegistrar
import kr.co.allabex.allabex.ui.spinner.BankSpinnerActivity

/**
 * Slots 3–11 are the views listed in sViewsWithIds. Slots 0–2 are not in that table, and init
 * clears their tags.
 */
class AccountValidityActivityBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityAccountValidityBinding(
    bindingComponent, root,
    bindings[11] as TextInputEditText,
    bindings[9] as TextInputEditText,
    bindings[7] as TextView,
    bindings[4] as TextView,
    bindings[6] as View,
    bindings[3] as Toolbar,
    bindings[5] as TextView
), ClickCallback.ClickCallbackListener {

    /**
     * Bit 0x1 marks a new activity and 0x4 a full invalidate. It starts at -1 (all bits set), but
     * init resets it to 0x4 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mBankContainer: RelativeLayout

    @JvmField
    val mSubmitButton: TextView

    /**
     * Source id 2 means the submit button and id 1 means the bank row, as _internalCallbackOnClick
     * tells them apart.
     */
    @JvmField
    val mSubmitListener: ClickCallback?

    @JvmField
    val mBankListener: ClickCallback?

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds))

    init {
        // the text field layouts are only type-checked, not kept
        bindings[10] as TextInputLayout
        bindings[8] as TextInputLayout
        (bindings[0] as CoordinatorLayout).tag = null
        mBankContainer = bindings[1] as RelativeLayout
        mBankContainer.tag = null
        mSubmitButton = bindings[2] as TextView
        mSubmitButton.tag = null
        setRootTag(root)
        // listeners
        mSubmitListener = ClickCallback(this, 2)
        mBankListener = ClickCallback(this, 1)
        // Leaves only bit 0x4 set, so the first executeBindings attaches both listeners.
        invalidateAll()
    }

    /**
     * The activity is read when the click happens, not when binding runs. A later setActivity
     * therefore takes effect without re-attaching the listeners.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val activity = this.mActivity
                if (activity != null) {
                    val model = activity.viewModel
                    val account = activity.binding!!.editKeyword.text.toString()
                    val email = activity.binding!!.editEmail.text.toString()
                    var valid = false
                    // Checks stop at the first failure and show one message. The order is: no bank
                    // code, then an account number shorter than 8 characters ("1234567" fails,
                    // "12345678" passes), then an email that does not match
                    // Patterns.EMAIL_ADDRESS.
                    if (model.accountLiveData.value?.bankCode == null) {
                        model.showMessage("은행을 선택해 주세요.")
                    } else if (account.length < 8) {
                        model.showMessage("계좌번호를 입력해 주세요.")
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        model.showMessage("이메일 주소를 입력해 주세요.")
                    } else {
                        valid = true
                    }
                    if (valid) {
                        // Premium users go straight to checkAccountValidity, with both field texts
                        // read again. Other users see the reward ad, and nothing happens when
                        // dialogInfo is null.
                        if (activity.viewModel.isPremiumUser) {
                            val checkModel = activity.viewModel
                            val checkAccount = activity.binding!!.editKeyword.text.toString()
                            checkModel.checkAccountValidity(checkAccount, activity.binding!!.editEmail.text.toString())
                        } else {
                            val rewardAd = activity.viewModel.dialogInfo
                            if (rewardAd != null) {
                                RewardAdController.show(activity, rewardAd, ClickListenerRegistrar(activity))
                            }
                        }
                    }
                }
            }
        } else {
            val activity = this.mActivity
            if (activity != null) {
                val intent = Intent(activity, BankSpinnerActivity::class.java)
                val banks = activity.viewModel.bankListLiveData.value
                // The bank list is copied into an ArrayList for the parcelable extra. A null list
                // is passed as a null extra.
                intent.putParcelableArrayListExtra("bankData", if (banks != null) ArrayList(banks) else null)
                intent.putExtra("isAll", false)
                // The picked bank comes back through the activity's resultLauncher, not to this
                // binding.
                activity.resultLauncher.launch(intent)
            }
        }
    }

    /**
     * Sets only bit 0x1, which executeBindings does not test, so no view changes. Property id 19
     * is the same id that setVariable maps to the activity.
     */
    override fun setActivity(activity: AccountValidityActivity?) {
        this.mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun refreshState() {
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Only a full invalidate (0x4) attaches the listeners. An activity change alone leaves
        // them as they are.
        if ((dirtyFlags and 0x4L) != 0L) {
            mBankContainer.setOnClickListener(mBankListener)
            mSubmitButton.setOnClickListener(mSubmitListener)
        }
    }

    /**
     * Returns true while any bit is set, including right after construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 19: activity, 20: viewModel (not bound)
        if (19 == variableId) {
            setActivity(variable as AccountValidityActivity?)
        } else {
            if (20 != variableId) {
                return false
            }
            // The value is cast and then dropped. A wrong non-null type still throws, but no view
            // model is ever stored.
            variable as AccountValidityViewModel?
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Each id maps to its slot in the 12-entry array, and those slots must match the casts
            // passed to the base class.
            put(R.id.toolbar, 3)
            put(R.id.hint_bank_name, 4)
            put(R.id.txt_edit_bank_name, 5)
            put(R.id.line_site, 6)
            put(R.id.helper_bank_name, 7)
            put(R.id.textFieldKeyword, 8)
            put(R.id.edit_keyword, 9)
            put(R.id.textFieldEmail, 10)
            put(R.id.edit_email, 11)
        }
    }
}
