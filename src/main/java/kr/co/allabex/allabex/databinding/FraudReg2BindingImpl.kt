/*
 * Binds a fraud-registration form layout to a FraudReg2ViewModel and a FraudReg2Fragment.
 * setViewModel, setFragment and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views that
 * depend on the changed variable. Taps on three row layouts are routed through ClickCallback ids
 * to fragment methods. A nested ClickListener on textLabel copies the text fields into the view
 * model, checks them in a fixed order, and on success fills regModel and posts an alert event.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.CurrencyContent
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.registration.FraudReg2Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg2ViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

/**
 * Each view is taken from the os array at a fixed index: indices 8 to 45 come from sViewMap, and
 * the lower indices are the remaining views found by mapBindings. Reordering any index would cast
 * the wrong view.
 */
class FraudReg2BindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : FraudReg2Binding(
    component, root,
    os[15] as TextInputLayout, os[17] as TextInputLayout, os[19] as TextInputLayout,
    os[7] as TextView, os[8] as MaterialCheckBox, os[30] as MaterialCheckBox, os[26] as MaterialCheckBox,
    os[39] as TextInputLayout, os[36] as TextInputLayout, os[6] as TextInputLayout,
    os[16] as TextInputEditText, os[18] as TextInputEditText, os[20] as TextInputEditText,
    os[40] as TextInputEditText, os[37] as TextInputEditText, os[38] as TextInputEditText,
    os[29] as TextInputEditText, os[41] as TextView, os[14] as TextView, os[35] as TextView,
    os[25] as TextView, os[10] as TextView, os[31] as TextView, os[21] as TextView,
    os[3] as LinearLayout, os[9] as LinearLayout, os[4] as LinearLayout, os[27] as LinearLayout,
    os[34] as View, os[13] as View, os[24] as View, os[28] as TextInputLayout, os[42] as RadioGroup,
    os[43] as RadioButton, os[45] as RadioButton, os[44] as RadioButton,
    os[11] as TextView, os[32] as TextView, os[22] as TextView, os[12] as TextView,
    os[33] as TextView, os[23] as TextView
), ClickCallback.ClickCallbackListener {

    companion object {
        /**
         * Maps layout ids to their slots in the 46-entry view array that mapBindings fills.
         */
        private val sViewMap = SparseIntArray()
        init {
            sViewMap.put(R.id.checkbox_account_info, 8)
            sViewMap.put(R.id.layout_group_account_info, 9)
            sViewMap.put(R.id.hint_bank_name, 10)
            sViewMap.put(R.id.txt_edit_bank_name, 11)
            sViewMap.put(R.id.txt_mark_important_bank_name, 12)
            sViewMap.put(R.id.line_site, 13)
            sViewMap.put(R.id.helper_bank_name, 14)
            sViewMap.put(R.id.accountNameInputLayout, 15)
            sViewMap.put(R.id.edit_account_name, 16)
            sViewMap.put(R.id.accountNumInputLayout, 17)
            sViewMap.put(R.id.edit_account_num, 18)
            sViewMap.put(R.id.amountMoneyInputLayout, 19)
            sViewMap.put(R.id.edit_amount_money, 20)
            sViewMap.put(R.id.hint_transfer_date, 21)
            sViewMap.put(R.id.txt_edit_transfer_date, 22)
            sViewMap.put(R.id.txt_mark_important_transfer_date, 23)
            sViewMap.put(R.id.line_transfer_date, 24)
            sViewMap.put(R.id.helper_transfer_date, 25)
            sViewMap.put(R.id.checkbox_phone_info, 26)
            sViewMap.put(R.id.layout_group_phone_info, 27)
            sViewMap.put(R.id.phoneNumInputLayout, 28)
            sViewMap.put(R.id.edit_phone_num, 29)
            sViewMap.put(R.id.checkbox_crypto_info, 30)
            sViewMap.put(R.id.hint_coin_name, 31)
            sViewMap.put(R.id.txt_edit_coin_name, 32)
            sViewMap.put(R.id.txt_mark_important_coin_name, 33)
            sViewMap.put(R.id.line_coin_name, 34)
            sViewMap.put(R.id.helper_coin_name, 35)
            sViewMap.put(R.id.cryptoWalletInputLayout, 36)
            sViewMap.put(R.id.edit_crypto_wallet, 37)
            sViewMap.put(R.id.edit_crypto_wallet_msg, 38)
            sViewMap.put(R.id.cryptoAmountInputLayout, 39)
            sViewMap.put(R.id.edit_crypto_amount, 40)
            sViewMap.put(R.id.header_radio_sex, 41)
            sViewMap.put(R.id.radio_group_sex, 42)
            sViewMap.put(R.id.radio_sex_man, 43)
            sViewMap.put(R.id.radio_sex_woman, 44)
            sViewMap.put(R.id.radio_sex_unknown, 45)
        }
    }

    private var mClickListener: ClickListener? = null
    /**
     * Bit 1 means the view model changed, bit 2 means the fragment changed, and bit 4 means
     * everything must be rebound. The starting value of -1 makes hasPendingBindings report true
     * until init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Each callback carries the id (1, 2 or 3) that _internalCallbackOnClick switches on.
     */
    private val mCallbackOne: ClickCallback
    private val mCallbackTwo: ClickCallback
    private val mCallbackThree: ClickCallback
    private val mLayoutAccountInfo: RelativeLayout
    private val mLayoutPhoneInfo: RelativeLayout
    private val mLayoutCryptoInfo: RelativeLayout

    /**
     * Asks mapBindings for 46 slots, so every index used in the primary constructor and in init
     * must stay below 46.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 46, null, sViewMap))

    /**
     * Tags are cleared and the row layouts are stored before invalidateAll, so that the first
     * executeBindings with bit 4 set can attach mCallbackOne to mCallbackThree.
     */
    init {
        this.checkboxTagInit()
        (os[0] as RelativeLayout).setTag(null)
        mLayoutAccountInfo = os[1] as RelativeLayout
        mLayoutAccountInfo.setTag(null)
        mLayoutPhoneInfo = os[2] as RelativeLayout
        mLayoutPhoneInfo.setTag(null)
        mLayoutCryptoInfo = os[5] as RelativeLayout
        mLayoutCryptoInfo.setTag(null)
        setRootTag(root)
        mCallbackOne = ClickCallback(this, 1)
        mCallbackTwo = ClickCallback(this, 2)
        mCallbackThree = ClickCallback(this, 3)
        invalidateAll()
    }

    private fun checkboxTagInit() {
        textLabel.setTag(null)
        layoutExtra.setTag(null)
        rowName.setTag(null)
        rowBirth.setTag(null)
    }

    /**
     * Assigns 4 rather than OR-ing it in, because bit 4 already matches every mask used in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    // Binding variable ids: 19 = fragment, 20 = viewModel
    override fun setVariable(variableId: Int, obj: Any?): Boolean = when (variableId) {
        20 -> { setViewModel(obj as FraudReg2ViewModel?); true }
        19 -> { setFragment(obj as FraudReg2Fragment?); true }
        else -> false
    }

    /**
     * ORs in bit 2, so the next executeBindings rebinds only the textLabel listener unless other
     * bits are also pending.
     */
    override fun setFragment(Fragment: FraudReg2Fragment?) {
        this.mFragment = Fragment
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        super.notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * ORs in bit 1, which selects the hint and visibility updates in executeBindings.
     */
    override fun setViewModel(viewModel: FraudReg2ViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        super.notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Ids 1 to 3 match the ClickCallback instances built in init. If the fragment is null, the tap
     * does nothing.
     */
    override fun _internalCallbackOnClick(id: Int, view: View?) {
        when (id) {
            1 -> mFragment?.openBankSpinner()
            2 -> mFragment?.showDatePicker()
            3 -> mFragment?.openCryptoSpinner()
        }
    }

    /**
     * No observable fields are watched, so a field change never triggers a rebind.
     */
    override fun onFieldChange(id: Int, obj: Any?, flag: Int): Boolean = false

    /**
     * Example: after setFragment alone, dirty is 2. Then 2 and 6 is non-zero, so the listener is
     * set, while 2 and 5 and 2 and 4 are both zero, so the hint, the visibilities and the row
     * callbacks stay as they were.
     */
    override fun executeBindings() {
        var bankCode: String? = null
        var checkField = 0
        var checkField2 = 0
        var clickTextLabelAndroidViewViewOnClickListener: ClickListener? = null
        val dirty: Long
        // The flags are read and reset in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = mViewModel
        val frag = mFragment

        // When the view model is null, bankCode stays null and both visibilities stay 0, which is
        // View.VISIBLE.
        if (dirty and 5L != 0L) {
            if (vm != null) {
                bankCode = vm.bankCode ?: ""
                checkField = vm.checkRequiredField(R.id.layout_checkbox_crypto_info)
                checkField2 = vm.checkRequiredField(R.id.layout_group_crypto_info)
            }
        }
        // The same ClickListener is reused across rebinds and only has its fragment swapped. If
        // the fragment is null, the listener variable stays null and textLabel's listener is
        // cleared.
        if (dirty and 6L != 0L && frag != null) {
            var listener = mClickListener
            if (listener == null) {
                listener = ClickListener()
                mClickListener = listener
            }
            listener.fragment = frag
            clickTextLabelAndroidViewViewOnClickListener = listener
        }

        if (dirty and 6L != 0L) {
            textLabel.setOnClickListener(clickTextLabelAndroidViewViewOnClickListener)
        }
        if (dirty and 5L != 0L) {
            layoutExtra.hint = bankCode
            rowName.visibility = checkField
            rowBirth.visibility = checkField2
        }
        if (dirty and 4L != 0L) {
            mLayoutAccountInfo.setOnClickListener(mCallbackOne)
            mLayoutPhoneInfo.setOnClickListener(mCallbackTwo)
            mLayoutCryptoInfo.setOnClickListener(mCallbackThree)
        }
    }

    // Validates the entered fields step by step and stores them in the registration model
    class ClickListener : View.OnClickListener {
        /**
         * Must be set before a click, because onClick dereferences it with !!.
         */
        var fragment: FraudReg2Fragment? = null

        /**
         * Checks run in a fixed order. At the first empty or missing value, that check's LiveData
         * flag is posted true and the method returns. Every check passed before it has already
         * posted false, so earlier error flags clear as the user fixes fields. postValue delivers
         * on the main thread later, not at once.
         */
        override fun onClick(view: View?) {
            // Throws if there is no fragment or the fragment's binding is null.
            val frag = fragment!!
            val vm = frag.viewModel
            val binding = frag.binding!!

            val accountName = binding.editName.text.toString()
            val cheatPhone = binding.editPhone.text.toString()
            val cheatDate = binding.editBirth.text.toString()
            val cryptoAmount = binding.editMemo.text.toString()
            val cryptoWallet = binding.editDetail.text.toString()
            val cryptoWalletMsg = binding.editAddress.text.toString()
            val amountMoney = binding.editExtra.text.toString()

            // The raw text is copied into the view model before validation, so the entered values
            // are kept even when a check fails.
            vm.phoneNumber = accountName
            vm.email = cheatPhone
            vm.address = cheatDate
            vm.accountNumber = cryptoAmount
            vm.cryptoWalletAddr = cryptoWallet
            vm.memo = cryptoWalletMsg
            vm.bankName = amountMoney

            val isLoading = vm.loadingState.value == true
            val instLiveData = vm.regModelState
            val errorLiveData = vm.errorMessage

            // While loadingState is true, the institution, name, number, amount and date checks
            // are all skipped.
            if (!isLoading) {
                Timber.d("bankName : " + instLiveData.value)
                val instCheckbox = vm.bankChecked
                // Failing here when there is no institution, or when its bankName is null or
                // empty, stops every later check.
                val inst = instLiveData.value as Institution?
                if (inst == null) {
                    instCheckbox.postValue(true)
                    return
                }
                if (inst.bankName.isNullOrEmpty()) {
                    instCheckbox.postValue(true)
                    return
                }
                instCheckbox.postValue(false)

                Timber.d("account Name : " + vm.phoneNumber)
                val phoneNumberCheckbox = vm.cryptoVisible
                // isNullOrEmpty already covers null, so the == null test adds no separate case.
                if (vm.phoneNumber == null || vm.phoneNumber.isNullOrEmpty()) {
                    phoneNumberCheckbox.postValue(true)
                    return
                }
                phoneNumberCheckbox.postValue(false)

                Timber.d("accountNum : " + vm.email)
                val emailCheckbox = vm.accountNumError
                if (vm.email == null || vm.email.isNullOrEmpty()) {
                    emailCheckbox.postValue(true)
                    return
                }
                emailCheckbox.postValue(false)

                Timber.d("amountMoney : " + vm.address)
                val addressCheckbox = vm.cardChecked
                if (vm.address == null || vm.address.isNullOrEmpty()) {
                    addressCheckbox.postValue(true)
                    return
                }
                addressCheckbox.postValue(false)

                Timber.d("transferDate : " + errorLiveData.value)
                val dateCheckbox = vm.groupVisible
                // The date check reads errorMessage's value rather than a text field: a null or
                // empty value fails the check.
                if (errorLiveData.value.isNullOrEmpty()) {
                    dateCheckbox.postValue(true)
                    return
                }
                dateCheckbox.postValue(false)
            }

            // The phone check runs only when submitEnabled is not exactly true, so a null value
            // also triggers it.
            if (vm.submitEnabled.value != true) {
                Timber.d("phoneNumText : " + vm.accountNumber)
                val accountNumberCheckbox = vm.infoChecked
                if (vm.accountNumber == null || vm.accountNumber.isNullOrEmpty()) {
                    accountNumberCheckbox.postValue(true)
                    return
                }
                accountNumberCheckbox.postValue(false)
            }

            val userName = vm.userName
            val optionLiveData = vm.selectedOption
            val verifiedLiveData = vm.verified

            // The crypto checks apply only for the "fraud_crypto" userName and only while verified
            // is not true.
            if (userName == "fraud_crypto" && verifiedLiveData.value != true) {
                val option = optionLiveData.value as CurrencyContent?
                val cryptoCheckbox = vm.checkboxVisible
                // An option whose uid is -1 is treated the same as having no option selected.
                if (option == null) {
                    cryptoCheckbox.postValue(true)
                    return
                } else if (option.uid == -1) {
                    cryptoCheckbox.postValue(true)
                    return
                }
                cryptoCheckbox.postValue(false)

                val walletCheckbox = vm.buttonEnabled
                if (vm.cryptoWalletAddr.isNullOrEmpty()) {
                    walletCheckbox.postValue(true)
                    return
                }
                walletCheckbox.postValue(false)

                val messageCheckbox = vm.errorShown
                if (vm.memo.isNullOrEmpty()) {
                    messageCheckbox.postValue(true)
                    return
                }
                messageCheckbox.postValue(false)
            }

            val sexRadioVal = vm.stepIndex
            Timber.d("sexRadioVal : " + sexRadioVal.value)
            val sexCheckbox = vm.formValid
            // A null stepIndex only flags the error, and nothing is saved. Any non-null value is
            // copied into sex.
            if (sexRadioVal.value == null) {
                sexCheckbox.postValue(true)
            } else {
                sexCheckbox.postValue(false)

                // If regModel is null, the run block is skipped but alertEvent is still posted.
                vm.regModel?.run {
                    bank = (instLiveData.value as Institution?)?.bankName
                    bankCode = (instLiveData.value as Institution?)?.bankCode
                    suspect = vm.phoneNumber
                    cheatAccount = vm.email
                    cheatPrice = vm.address
                    // Dots are stripped from the date text, so "12.34" is stored as "1234". If
                    // errorMessage is null, cheatDate becomes null.
                    this.cheatDate = errorLiveData.value?.toString()?.replace(".", "")
                    this.cheatPhone = vm.accountNumber

                    if (vm.userName == "fraud_crypto" && verifiedLiveData.value != true) {
                        cryptoCurrencyUid = (optionLiveData.value as CurrencyContent?)?.uid
                        cryptoWalletAddr = vm.cryptoWalletAddr
                        currencyAmount = vm.memo
                        this.cryptoWalletMsg = vm.bankName
                    }

                    sex = sexRadioVal.value
                }

                // The event is wrapped in Event and posted only after every check that applied has
                // passed.
                vm.alertEvent.postValue(Event(true))
            }
        }
    }
}
