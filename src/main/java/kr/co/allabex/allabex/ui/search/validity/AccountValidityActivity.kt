/*
 * Screen for checking whether an account is valid. It binds its layout to itself and to the view
 * model, watches the selected institution and one-shot alert messages, and reads the premium flag
 * and dialog info from the launching intent. It then starts the bank list fetch. A successful
 * fetch goes through BankListConsumer into bankListLiveData, and a failed one goes through
 * ErrorConsumer. Pressing OK on the alert dialog finishes the activity through ActivityFinisher.
 */
package kr.co.allabex.allabex.ui.search.validity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityAccountValidityBinding
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountValidityActivity : RewardAdController() {

    val viewModel: AccountValidityViewModel by viewModel()

    lateinit var binding: ActivityAccountValidityBinding

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(
                this
            )
        )

    override fun finish() {
        super.finish()
        // The close animation is applied after super.finish, so it is used for this exit.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        // Inflated with no parent and attached later by setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_account_validity, null, false)
        binding.apply {
            activity = this@AccountValidityActivity
            viewModel = this@AccountValidityActivity.viewModel
        }

        // Each selected institution, or null, updates the footer label and the visibility of the
        // title and message texts.
        viewModel.accountLiveData.observe(this, BankInfoUpdater(activity = this))
        viewModel.showAlertDialog.observe(this) { message ->
            message.getContentIfNotHandled()?.let { validMsg ->
                DialogHelper.showSingleButtonDialog(
                    this,
                    titleRes = R.string.title_account_validity,
                    mainText = validMsg,
                    confirmTextRes = R.string.dialog_btn_ok,
                    callback = ActivityFinisher(this)
                )
            }
        }
        // Posting null makes the observer show the unselected "bank choice" state. Because
        // postValue is asynchronous, this happens after the current call returns.
        viewModel.accountLiveData.postValue(null)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)

        // Prefills the field with the stored default email, or an empty string if there is none.
        binding.accountEdit.setText(viewModel.userRepository.getDefaultEmail() ?: "")

        viewModel.isPremiumUser = intent.getBooleanExtra("isPremiumUser", false)
        viewModel.dialogInfo = intent.getParcelableExtra("dialogInfo")

        viewModel.apply {
            // The subscription result is not kept, which is why CheckResult is suppressed on
            // onCreate.
            fraudRegRepository.fetchBankList().subscribe(
                BankListConsumer(this),
                ErrorConsumer(this)
            )
        }
    }

    // toolbar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow finishes the activity, so it plays the close animation.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
