/*
 * Holds the state for the second fraud-report registration step as LiveData fields and plain
 * properties, and decides which crypto-related views to show. The only logic here is
 * checkRequiredField, which reads regModel and returns View.VISIBLE or View.GONE for a view id.
 * regModel must be set to the report being edited before that method is called; otherwise it
 * checks the empty FraudRegModel created here.
 */
package kr.co.allabex.allabex.ui.registration

import android.view.View
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.Bank
import kr.co.allabex.allabex.api.model.CurrencyContent
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.data.model.FraudRegModel
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event

class FraudReg2ViewModel(
    val fraudRegRepository: FraudRegRepository
) : BaseViewModel() {

    val itemsSource = MutableLiveData<List<Bank>>()
    /**
     * items is the same MutableLiveData instance as itemsSource, not a read-only copy, so writes
     * through either name reach the same observers.
     */
    val items = itemsSource

    val optionsSource = MutableLiveData<List<CurrencyContent>>()
    /**
     * Like items, options is only a second name for optionsSource.
     */
    val options = optionsSource

    val alertEvent = MutableLiveData<Event<Boolean>>()

    val loadingState = MutableLiveData<Boolean>()
    val regModelState = MutableLiveData<Institution?>()
    /**
     * regModel starts as a new empty FraudRegModel, so the checks in checkRequiredField see null
     * fields until a real model is assigned.
     */
    var regModel : FraudRegModel? = FraudRegModel()
    var isModify = false

    val errorMessage = MutableLiveData<String>()


    val stepIndex : MutableLiveData<Int> = MutableLiveData()
        var bankName: String? = null
        var bankCode: String? = null
        var accountNumber: String? = null
        var address: String? = null
        var cryptoWalletAddr: String? = null
        var memo: String? = null
        var agreed: Boolean = false

    val cryptoChecked = MutableLiveData<Boolean>()
    val bankChecked = MutableLiveData<Boolean>()
    val cardChecked = MutableLiveData<Boolean>()
    val cryptoVisible = MutableLiveData<Boolean>()
    val groupVisible = MutableLiveData<Boolean>()

    val errorShown = MutableLiveData<Boolean>()
    val verified = MutableLiveData<Boolean>()
    val selectedOption = MutableLiveData<CurrencyContent>()
    val infoChecked = MutableLiveData<Boolean>()
    val checkboxVisible = MutableLiveData<Boolean>()
    val buttonEnabled = MutableLiveData<Boolean>()


    var userName: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    val formValid = MutableLiveData<Boolean>()

    val submitEnabled = MutableLiveData<Boolean>()
    val cryptoAmountChecked = MutableLiveData<Boolean>()
    val accountNumError = MutableLiveData<Boolean>()

    // 뷰 id에 따라 표시 여부(View.VISIBLE / View.GONE)를 반환
    fun checkRequiredField(resId: Int): Int {
        return when (resId) {
            R.id.edit_crypto_wallet_msg,
            R.id.cryptoWalletMsgInputLayout -> {
                // Both conditions must hold. If cryptoTag is null, let returns null and the
                // comparison with true fails, so the view is hidden. For example, a wallet address
                // with cryptoTag 2 also gives GONE.
                if (regModel?.cryptoWalletAddr != null &&
                    regModel?.cryptoTag?.let { it == 1 } == true
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            R.id.layout_checkbox_crypto_info,
            R.id.layout_group_crypto_info -> {
                // The comparison is exact, so any other bbsid, or a null one, hides both crypto
                // info layouts.
                if (regModel?.bbsid == "fraud_crypto") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            else -> {
                // Any id not listed above is always visible.
                View.VISIBLE
            }
        }
    }
}
