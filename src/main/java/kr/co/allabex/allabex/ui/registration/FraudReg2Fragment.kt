/*
 * Shows a registration form, prefills it from a parcelable model passed in the arguments, and
 * reacts to view-model LiveData by changing focus, the soft keyboard, hint texts and label
 * visibility. onCreateView inflates the binding, installs the checkbox and radio listeners, starts
 * the bank and crypto list fetches, attaches the observers through observeDirectEvent and then
 * posts the saved values. The bank and crypto picker activities return a parcelable under
 * "selectedData", which the launchers post into the same LiveData the observers render. The
 * binding is only non-null between onCreateView and onDestroyView.
 */
package kr.co.allabex.allabex.ui.registration

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import java.util.ArrayList
import java.util.Calendar
import kr.co.allabex.allabex.api.model.CurrencyContent
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.data.model.FraudRegModel
import kr.co.allabex.allabex.databinding.FraudReg2Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.help.deleteRequest.MultiCheckedChangeListener
import kr.co.allabex.allabex.ui.help.deleteRequest.SwitchCheckedChangeListener
import kr.co.allabex.allabex.ui.spinner.BankSpinnerActivity
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerActivity
import kr.co.allabex.allabex.utils.DateFormatUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FraudReg2Fragment : BaseFragment() {

    /**
     * Injected by Koin; the listener classes created in onCreateView get this fragment and reach
     * the form state through it.
     */
    val viewModel: FraudReg2ViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView; showDatePicker dereferences it with !!, so
     * it must only run while the view exists.
     */
    var binding: FraudReg2Binding? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * the Activity Result API requires.
     */
    private val bankListLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            // A missing or differently typed extra ends the callback quietly, keeping the previous
            // bank choice.
            val bank = it.data?.getParcelableExtra<Institution>("selectedData") ?: return@registerForActivityResult
            // The regModelState observer turns the posted Institution into the text of textHint1.
            viewModel.regModelState.postValue(bank)
        }
    }

    private val cryptoListLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            // Same flow as the bank launcher; the selectedOption observer shows currencyNameKo in
            // textHint2.
            val crypto = it.data?.getParcelableExtra<CurrencyContent>("selectedData") ?: return@registerForActivityResult
            viewModel.selectedOption.postValue(crypto)
        }
    }


    /*******************************************************************************************************************
     Fragment LifeCycleEvents
     *******************************************************************************************************************/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Compared later with "fraud_crypto" to decide which checkboxes start checked.
        viewModel.userName = arguments?.getString("bbsid")
        val binding = FraudReg2Binding.inflate(inflater, container, false)
        this.binding = binding
        // Handing over the fragment and view model lets layout expressions call openBankSpinner,
        // showDatePicker and openCryptoSpinner and read view-model fields.
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        // Each checkbox gets a different listener class built with this fragment and a number.
        binding.checkFirst.setOnCheckedChangeListener(MultiCheckedChangeListener(this, 3))
        binding.checkThird.setOnCheckedChangeListener(SwitchCheckedChangeListener(this, 3))
        binding.checkSecond.setOnCheckedChangeListener(
            com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinCheckedChangeListener(this, 2)
        )
        binding.radioGroup.setOnCheckedChangeListener(FraudReg2SexCheckListener(this))

        // On failure an empty list is posted, so openBankSpinner can still open the picker with an
        // empty list.
        viewModel.fraudRegRepository.fetchBankList().subscribe(
            { viewModel.items.postValue(it) },
            { viewModel.items.postValue(listOf()) }
        )
        // Same fallback for the crypto list, which openCryptoSpinner copies into its intent.
        viewModel.fraudRegRepository.fetchCryptoList().subscribe(
            { viewModel.options.postValue(it) },
            { viewModel.options.postValue(listOf()) }
        )

        // Placeholder texts; the regModelState and errorMessage observers replace them once a bank
        // or date is posted.
        binding.textHint1.text = "은행 선택"
        binding.textHint3.text = "송금 일자"

        // Both labels start hidden; the errorShown and formValid observers toggle them afterwards.
        binding.labelDetail.visibility = View.GONE

        binding.labelMemo.visibility = View.GONE
        BaseFragment.markRequiredHint(binding.accountNameInputLayout, binding.root.context)
        BaseFragment.markRequiredHint(binding.accountNumInputLayout, binding.root.context)
        BaseFragment.markRequiredHint(binding.amountMoneyInputLayout, binding.root.context)
        BaseFragment.markRequiredHint(binding.phoneNumInputLayout, binding.root.context)

        binding.textHint2.text = "암호화폐 선택"
        BaseFragment.markRequiredHint(binding.cryptoWalletInputLayout, binding.root.context)
        BaseFragment.markRequiredHint(binding.cryptoAmountInputLayout, binding.root.context)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed while the view model outlives it.
        binding.observeDirectEvent()

        val fraudRegData = arguments?.getParcelable<FraudRegModel>("fraudRegData")
        Timber.d("initFraudRegData : $fraudRegData")
        // regModel may be null; every prefill step below uses safe calls, so a null model leaves
        // the form empty.
        viewModel.regModel = fraudRegData
        viewModel.isModify = arguments?.getBoolean("isModify") ?: false

        // Setting isChecked fires the listeners installed above whenever the state changes.
        if (viewModel.userName == "fraud_crypto") {
            binding.checkThird.isChecked = true
            binding.checkFirst.isChecked = true
        }

        // Prefill the form with previously entered data
        val bank = viewModel.regModel?.bank
        val bankCode = viewModel.regModel?.bankCode
        var hasBank = false
        // A bank is restored only when name and code are both present and neither equals its
        // sentinel; a saved code "000" is skipped and leaves hasBank false.
        if (!bank.isNullOrEmpty() && !bankCode.isNullOrEmpty() && bank != "직거래" && bankCode != "000") {
            viewModel.regModelState.postValue(Institution(bankCode, bank, null, null))
            hasBank = true
        }

        val suspect = viewModel.regModel?.suspect ?: ""
        if (suspect.isNotEmpty() && suspect != "모름") {
            binding.editSuspect.setText(suspect)
        }

        binding.editAccount.setText(viewModel.regModel?.cheatAccount ?: "")
        // Grouping commas are removed before editing, e.g. "1,500,000" becomes "1500000".
        binding.editAmount.setText(viewModel.regModel?.cheatPrice?.replace(",", "") ?: "")

        val cheatDate = viewModel.regModel?.cheatDate
        if (!cheatDate.isNullOrEmpty()) {
            // The stored yyyyMMdd value is reformatted as yyyy.MM.dd and posted to errorMessage,
            // whose observer writes it into textHint3.
            viewModel.errorMessage.postValue(DateFormatUtils.convertFormat(cheatDate, "yyyyMMdd", "yyyy.MM.dd"))
        }

        // Hyphens are removed, so "12-34" is shown as "1234".
        val cheatPhone = viewModel.regModel?.cheatPhone?.replace("-", "") ?: ""
        var hasPhone = false
        if (cheatPhone.isNotEmpty()) {
            binding.editPhoneNum.setText(cheatPhone)
            hasPhone = true
        }

        val currencyNameKo = viewModel.regModel?.currencyNameKo ?: ""
        val uid = viewModel.regModel?.uid
        var hasCrypto = false
        // Both a currency name and a non-null uid are needed; otherwise no currency is restored
        // and hasCrypto stays false.
        if (currencyNameKo.isNotEmpty() && uid != null) {
            viewModel.selectedOption.postValue(viewModel.regModel?.getCryptoListContent())
            hasCrypto = true
        }

        val cryptoWalletAddr = viewModel.regModel?.cryptoWalletAddr ?: ""
        if (cryptoWalletAddr.isNotEmpty()) {
            binding.editWalletAddress.setText(cryptoWalletAddr)
        }

        val currencyAmount = viewModel.regModel?.currencyAmount ?: ""
        if (currencyAmount.isNotEmpty()) {
            binding.editCryptoAmount.setText(currencyAmount)
        }

        // The crypto currency needs an extra tag value
        if ((viewModel.regModel?.cryptoTag ?: 0) == 1) {
            val cryptoTagName = viewModel.regModel?.cryptoTagName ?: ""
            Timber.d("cryptoTagName : $cryptoTagName")
            if (cryptoTagName.isNotEmpty()) {
                binding.layoutCryptoTag.hint = "$cryptoTagName 값을 입력해 주세요."
            }
            val cryptoWalletMsg = viewModel.regModel?.cryptoWalletMsg ?: ""
            if (cryptoWalletMsg.isNotEmpty()) {
                binding.textWalletMsg.setText(cryptoWalletMsg)
            }
        }

        // Only 0, 1 and -1 select a button; null or any other value leaves the radio group
        // untouched.
        when (viewModel.regModel?.sex) {
            0 -> binding.radioMale.isChecked = true
            1 -> binding.radioFemale.isChecked = true
            -1 -> binding.radioUnknown.isChecked = true
        }

        // When modifying, sections without saved data are marked as unknown
        if (viewModel.isModify) {
            // With isModify, each section that restored nothing has its checkbox checked, which
            // runs that checkbox's listener.
            if (!hasBank) binding.checkFirst.isChecked = true
            if (!hasPhone) binding.checkThird.isChecked = true
            if (!hasCrypto) binding.checkSecond.isChecked = true
        }

        // Forces the binding to re-evaluate every expression now that the view model has been
        // filled.
        binding.invalidateAll()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance itself may live on.
        binding = null
    }


    private fun FraudReg2Binding.observeDirectEvent() {
        // Captured explicitly so the observers below use the fragment's view model and not any
        // same-named property of the binding receiver.
        val viewModel = this@FraudReg2Fragment.viewModel

        viewModel.alertEvent.observe(viewLifecycleOwner, NavigateToFragment3Observer(this@FraudReg2Fragment))
        viewModel.accountNumError.observe(viewLifecycleOwner, AccountNumFocusHandler(this@FraudReg2Fragment))

        viewModel.regModelState.observe(viewLifecycleOwner, Observer {
            // A null value is ignored, so the hint keeps its last bank name.
            it ?: return@Observer
            textHint1.text = it.bankName
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            textHint3.text = it
        })

        viewModel.cryptoChecked.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            with(phoneNumInputLayout) {
                // True with an empty phone field focuses it and opens the keyboard; true with text
                // already entered does nothing; false clears focus.
                if (it && editPhoneNum.text?.isNotEmpty() != true) {
                    requestFocus()
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editPhoneNum, 0)
                } else if (!it) {
                    clearFocus()
                }
            }
        })

        viewModel.bankChecked.observe(viewLifecycleOwner, Observer {
            with(accountNameInputLayout) {
                // Compared with true, so both false and null clear focus.
                if (it == true) {
                    requestFocus()
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is requested for the input layout here, not for an edit text as
                    // in the phone-field observers.
                    imm.showSoftInput(accountNameInputLayout, 0);
                } else {
                    clearFocus()
                }
            }
        })

        viewModel.cardChecked.observe(viewLifecycleOwner, Observer {
            with(amountMoneyInputLayout) {
                if (it == true) {
                    requestFocus()
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(amountMoneyInputLayout, 0);
                } else {
                    clearFocus()
                }
            }
        })

        viewModel.infoChecked.observe(viewLifecycleOwner, Observer {
            // Same focus rules as the cryptoChecked observer, applied to the same phone field.
            it ?: return@Observer
            with(phoneNumInputLayout) {
                if (it && editPhoneNum.text?.isNotEmpty() != true) {
                    requestFocus()
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editPhoneNum, 0)
                } else if (!it) {
                    clearFocus()
                }
            }
        })

        viewModel.checkboxVisible.observe(viewLifecycleOwner, Observer {
            with(cryptoWalletInputLayout) {
                // Compared with true, so both false and null clear focus.
                if (it == true) {
                    requestFocus()
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(cryptoWalletInputLayout, 0);
                } else {
                    clearFocus()
                }
            }
        })

        viewModel.buttonEnabled.observe(viewLifecycleOwner, Observer {
            with(accountNumInputLayout) {
                // Compared with true, so both false and null clear focus.
                if (it == true) {
                    requestFocus()
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(accountNumInputLayout, 0);
                } else {
                    clearFocus()
                }
            }
        })

        viewModel.errorShown.observe(viewLifecycleOwner, Observer {
            // Null is treated as false and hides labelDetail.
            if (it == true) labelDetail.visibility = View.VISIBLE
            else labelDetail.visibility = View.GONE
        })

        viewModel.formValid.observe(viewLifecycleOwner, Observer {
            // Inverse of errorShown: labelMemo is hidden only when formValid is true, so null
            // shows it.
            if (it == true) labelMemo.visibility = View.GONE
            else labelMemo.visibility = View.VISIBLE
        })

        viewModel.cryptoVisible.observe(viewLifecycleOwner, Observer {
            // Null hides textHint2 as well.
            textHint2.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        viewModel.cryptoAmountChecked.observe(viewLifecycleOwner, Observer {
            with(cryptoAmountInputLayout) {
                // Compared with true, so both false and null clear focus.
                if (it == true) {
                    requestFocus()
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(cryptoAmountInputLayout, 0);
                } else {
                    clearFocus()
                }
            }
        })

        viewModel.selectedOption.observe(viewLifecycleOwner, Observer {
            // A null value is ignored, so the hint keeps the last currency name.
            it ?: return@Observer
            textHint2.text = it.currencyNameKo
        })
    }


    fun openBankSpinner() {
        val intent = Intent(context, BankSpinnerActivity::class.java).apply {
            // A copy of the current bank list is sent; if none has been posted yet, the extra is
            // null.
            putParcelableArrayListExtra("bankData", viewModel.items.value?.let { ArrayList(it) })
            putExtra("isAll", true)
        }
        bankListLauncher.launch(intent)
    }

    /**
     * The dialog opens on the current date; Calendar.MONTH is zero-based, which DatePickerDialog
     * also expects. FraudReg2DateSetListener receives this fragment.
     */
    fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val listener = FraudReg2DateSetListener(this)

        val datePicker = DatePickerDialog(
            binding!!.root.context,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    fun openCryptoSpinner() {
        val intent = Intent(context, FraudRegSpinnerActivity::class.java).apply {
            putExtra("type", "crypto")
            // Falls back to an empty list when the crypto list has not been posted yet.
            putExtra("cryptoList", ArrayList(viewModel.options.value ?: listOf()))
        }
        cryptoListLauncher.launch(intent)
    }


    companion object {
        const val AMOUNT_DEFAULT = 0
    }
}
