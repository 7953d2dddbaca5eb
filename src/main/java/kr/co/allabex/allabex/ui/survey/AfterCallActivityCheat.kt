/*
 * Shows the phone number, account or URL that the caller passed in, and routes fraud search
 * results to the matching result screen. Two view model streams drive navigation: a fraud search
 * response opens the fraud result screen or the no-result screen, and a business result string
 * opens the verify dialog. Intent extras are read after both observers are registered, and when no
 * contact value arrives the activity finishes at once.
 */
package kr.co.allabex.allabex.ui.survey

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.SearchContent as ApiResultFraudSearch
import kr.co.allabex.allabex.databinding.DialogAfterCallCheatBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.utils.TextHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AfterCallActivityCheat : BaseActivity() {
    lateinit var binding: DialogAfterCallCheatBinding
    /** The view model's lazy, which the layout's search click reads. */
    val viewModelDelegate = viewModel<AfterCallViewModel>()
    private val viewModel: AfterCallViewModel by viewModelDelegate

    /**
     * Holds "number", "account" or "url", matching the extra that was shown; it stays null when
     * every extra is empty.
     */
    var contactType: String? = null
    var number: String? = null
    var account: String? = null
    var url: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mLayoutInflater = layoutInflater
        binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.dialog_after_call_cheat, null, false)
        binding.setActivity(this)
        setContentView(binding.root)

        observeViewModel(viewModel)

        viewModel.fraudSearchLiveData.observe(this) { event ->
            val response: ApiResultFraudSearch? = event.getContentIfNotHandled()
            // A null content skips navigation, so a response that was already handled opens no
            // second screen.
            if (response != null) {
                val context = binding.root.context
                // needsFraudCheck() picks the screen; either way the whole response travels as the
                // "fraudSearchData" extra.
                val intent = if (response.needsFraudCheck()) {
                    Intent(context, SearchResultFraudActivity::class.java)
                } else {
                    Intent(context, SearchResultNoneActivity::class.java)
                }
                intent.putExtra("fraudSearchData", response)
                startActivity(intent)
            }
        }
        viewModel.businessResult.observe(this) { event ->
            val response: String? = event.getContentIfNotHandled()
            // Only the string is forwarded, and the other two dialog arguments are always null
            // here.
            response?.let { showFraudVerifyDialog(it, null, null) }
        }

        try {
            // Each field is null when its extra is absent, so the isNullOrEmpty checks below treat
            // a missing extra and an empty one alike.
            number = if (intent.hasExtra("mNum")) intent.getStringExtra("mNum") else null
            account = if (intent.hasExtra("mAccount")) intent.getStringExtra("mAccount") else null
            url = if (intent.hasExtra("mUrl")) intent.getStringExtra("mUrl") else null

            // The first non-empty value wins, in the order number, account, url: with both "mNum"
            // and "mAccount" set, only the formatted number is shown and contactType becomes
            // "number".
            when {
                !number.isNullOrEmpty() -> {
                    binding.actionText.text = TextHelper.formatPhoneNumber(number!!)
                    contactType = "number"
                }
                !account.isNullOrEmpty() -> {
                    binding.actionText.text = account
                    contactType = "account"
                }
                !url.isNullOrEmpty() -> {
                    binding.actionText.text = url
                    contactType = "url"
                }
                else -> {
                    // contactType stays null on this path.
                    finish()
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, and the activity stays open with whatever text and
            // fields were already set.
            Timber.e(e)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the screen with no exit animation and consumes the key; every other key goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(0, 0)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
