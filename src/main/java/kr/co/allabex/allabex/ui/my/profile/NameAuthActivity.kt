/*
 * Runs an identity verification form whose choices come back through six activity-result launchers
 * and whose typed fields are read from the binding. Each launcher hands its result to one of three
 * callback classes, built with this activity and a 0 or 1, which write into NameAuthViewModel
 * LiveData. onCreate binds the layout to both this activity and the view model, then observes that
 * LiveData: stored indexes become label text through string arrays, and the telecom index shows or
 * hides the terms section. onClickSmsAuth checks the view model state in a fixed order, builds a
 * NameAuthTryRequest and subscribes handler objects to the repository call.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.NameAuthTryRequest
import kr.co.allabex.allabex.databinding.ActivityNameAuthBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.help.deleteRequest.MultiCheckedChangeListener
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NameAuthActivity : BaseActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: ActivityNameAuthBinding
    /**
     * Koin's viewModel delegate is kept as a Lazy and read through the getter, so the view model
     * is created on first access, which happens in onCreate when it is bound.
     */
    private val viewModelLazy = viewModel<NameAuthViewModel>()
    val viewModel: NameAuthViewModel get() = viewModelLazy.value

    /**
     * Launchers are registered as property initializers, before the activity starts, as the
     * Activity Result API requires; each callback class is shared by two launchers that differ
     * only in the 0 or 1 passed in.
     */
    val nationSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NameAuthSelectDayMonthCallback(this, 0)
    )

    val sexSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NameAuthSexDayCallback(this, 0)
    )

    val telecomSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NameAuthYearTelecomCallback(this, 0)
    )

    val termsLauncherA = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NameAuthSelectDayMonthCallback(this, 1)
    )

    val termsLauncherB = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NameAuthSexDayCallback(this, 1)
    )

    val termsLauncherC = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NameAuthYearTelecomCallback(this, 1)
    )

    /**
     * Maps a clicked terms button id to the page opened in DialogWebViewActivity through the
     * "link" extra; any other id yields an empty link, which is still started for every id except
     * btn_terms_tel_cd.
     */
    fun openTermsLink(@IdRes resId: Int) {
        val intent = Intent(this, DialogWebViewActivity::class.java)
        val link = when(resId) {
            R.id.btn_terms_service -> "https://safe.ok-name.co.kr/provisionHs2.jsp"
            R.id.btn_terms_privacy -> "https://app.example/terms/terms_privacy.php"
            R.id.btn_terms_kcb_privacy -> "https://safe.ok-name.co.kr/provisionHs1.jsp"
            R.id.btn_terms_uniq_identification -> "https://safe.ok-name.co.kr/provisionHs3.jsp"
            R.id.btn_terms_cheap -> "https://safe.ok-name.co.kr/eterms/agreement005.jsp"
            R.id.btn_terms_tel_cd -> {
                // The telecom page repeats every three indexes, so index 4 opens the same page as
                // index 1; a null index or one outside 0..5 gives an empty link and the toast
                // below.
                when(viewModel.resendCount.value) {
                    0, 3 -> "https://safe.ok-name.co.kr/provisionHs4.jsp?telCd=01"
                    1, 4 -> "https://safe.ok-name.co.kr/provisionHs4.jsp?telCd=02"
                    2, 5 -> "https://safe.ok-name.co.kr/provisionHs4.jsp?telCd=03"
                    else -> ""
                }
            }
            else -> ""
        }

        // The telecom terms need a selected telecom
        if (resId == R.id.btn_terms_tel_cd && link.isEmpty()) {
            showToastRes(R.string.warn_name_auth_telecom)
            return
        }
        intent.putExtra("link", link)
        startActivity(intent)
    }

    /**
     * Checks run top to bottom and stop at the first failure, showing that branch's message; only
     * when every check passes is the request sent and success true.
     */
    fun onClickSmsAuth(v: View) {
        viewModel.run {
            val binding = binding
            val birth = binding.editBirth.text.toString()
            val phone = binding.editPhone.text.toString()

            // Both flags are reset on each tap so their observers see a fresh false; only the
            // short-phone branch sets isLoading back to true.
            isLoading.value = false
            authRequestId.value = false

            val success = when {
                (viewModel.attemptCount.value ?: -1) < 0 -> {
                    showMessage("성별을 선택해 주세요.")
                    false
                }
                viewModel.nameText.value.isNullOrEmpty() -> {
                    showMessage("생년월일을 선택해 주세요.")
                    false
                }
                viewModel.phoneText.value.isNullOrEmpty() -> {
                    showMessage("생년월일을 선택해 주세요.")
                    false
                }
                viewModel.birthText.value.isNullOrEmpty() -> {
                    showMessage("생년월일을 선택해 주세요.")
                    false
                }
                (viewModel.resendCount.value ?: -1) < 0 -> {
                    showMessage("통신사를 선택해 주세요.")
                    false
                }
                // A phone shorter than 10 characters shows no message here; setting isLoading true
                // leaves the feedback to its observer from onCreate.
                phone.length < 10 -> {
                    isLoading.value = true
                    false
                }
                birth.length < 2 -> {
                    showMessage("이름을 입력해 주세요")
                    false
                }
                else -> {
                    // The earlier checks ensure none of the three texts is null or empty; they are
                    // joined with no separator, so "12", "34" and "56" become "123456".
                    val ssn = String.format("%s%s%s", viewModel.nameText.value, viewModel.phoneText.value, viewModel.birthText.value)
                    // Selected spinner indexes mapped to their codes
                    val nationSelected = App.instance.appContext.resources.getStringArray(R.array.spinner_array_nation_code)[viewModel.remainingSeconds.value ?: 0]
                    // The nation index is not checked above, so a null falls back to entry 0 of
                    // the code array; the sex and telecom indexes were already checked to be
                    // non-negative.
                    val sexSelected = App.instance.appContext.resources.getStringArray(R.array.spinner_array_sex_code)[viewModel.attemptCount.value ?: 0]
                    val telecomSelected = App.instance.appContext.resources.getStringArray(R.array.spinner_array_telecom_code)[viewModel.resendCount.value ?: 0]
                    // dto set
                    val request = NameAuthTryRequest(birth, ssn, sexSelected, nationSelected, telecomSelected, phone)

                    // The request is subscribed at once with handlers that hold this view model,
                    // and true is returned before any response arrives.
                    val observable = userRepository.fetchNameAuthTry(request)
                    val onSubscribe = NameAuthResponseHandler(this)
                    val onError = NameAuthErrorHandler(this)

                    observable.subscribe(onSubscribe, onError)

                    true
                }
            }

            // After a sent request the name label is disabled and greyed and focus moves to
            // editName; a later toastEvent turns it back on in navy.
            if (success) {
                binding.nameLabel.isEnabled = false
                var color = ContextCompat.getColor(this@NameAuthActivity, R.color.gray_edit_helper)
                binding.nameLabel.setTextColor(color)
                binding.editName.requestFocus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both binding variables are set before setContentView so the layout's expressions have
        // the activity and the view model from the first draw.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_name_auth, null, false)
        binding.activity = this
        binding.viewModel = viewModel

        setRequiredHint(binding.nameInputLayout)
        setRequiredHint(binding.phoneNumInputLayout)
        setRequiredHint(binding.authNumInputLayout)
        // Each observer wraps a function object built with this activity, tying the view model
        // flags to the UI updates that onClickSmsAuth relies on.
        viewModel.authRequestId.observe(this, Observer(NameAuthNumErrorFunction(this)))
        viewModel.isLoading.observe(this, Observer(NameAuthHelperTextFunction(this)))
        viewModel.nameError.observe(this, Observer(NameAuthRestartFunction(this)))
        binding.checkSms.setOnCheckedChangeListener(MultiCheckedChangeListener(this, 1))

        setContentView(binding.root)

        val toolbar = binding.toolbar
        setupToolbar(toolbar, R.drawable.ic_arrow_back_black)

        observeViewModel(viewModel)

        // The display arrays are indexed with the same values as the code arrays in
        // onClickSmsAuth, so their entries must stay in the same order.
        viewModel.remainingSeconds.observe(this, { index -> binding.textNotice.setText(resources.getStringArray(R.array.spinner_array_nation)[index]) })
        viewModel.attemptCount.observe(this, { index -> binding.textHint.setText(resources.getStringArray(R.array.spinner_array_sex)[index]) })
        viewModel.nameText.observe(this, { text -> binding.textCount.setText(text) })
        viewModel.phoneText.observe(this, { text -> binding.textCancel.setText(text) })
        viewModel.birthText.observe(this, { text -> binding.textSubmit.setText(text) })
        viewModel.resendCount.observe(this, { index ->
            binding.textError.setText(resources.getStringArray(R.array.spinner_array_telecom)[index])

            // Indexes 3 to 5 show the extra terms section; any other index hides it and unchecks
            // checkIdentity, so a hidden agreement is not left checked.
            if (index == 3 || index == 4 || index == 5)
                binding.layoutTerms.visibility = View.VISIBLE
            else {
                binding.layoutTerms.visibility = View.GONE
                binding.checkIdentity.isChecked = false
            }
        })

        // Only a non-null result from getContentIfNotHandled shows the dialog; this path also
        // re-enables the name label that onClickSmsAuth disabled.
        viewModel.toastEvent.observe(this, { eventMessage ->
            val message = eventMessage.getContentIfNotHandled()
            if (message != null) {
                showOkDialog(title = R.string.dialog_title_notice, message = message)
                binding.nameLabel.isEnabled = true
                val color = ContextCompat.getColor(this, R.color.blue_navy)
                binding.nameLabel.setTextColor(color)
            }
        })

        // Shows the same kind of dialog but, unlike toastEvent, leaves the name label as it is.
        viewModel.dialogEvent.observe(this, {
            val message = it.getContentIfNotHandled()
            if (message != null) {
                showOkDialog(title = R.string.dialog_title_notice, message = message)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button, given a back arrow in onCreate, closes the activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
