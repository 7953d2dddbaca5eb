/*
 * Shows a second form with keyword, phone and auth code fields, carries the email and name extras
 * into the view model, and validates on the next click. Five view model values are observed
 * through handler objects; onClickNext sets three of them as error flags and posts successState
 * only when every field passes and the view model has a lastValue. onClickSmsAuth passes the phone
 * text to requestSmsAuth and moves focus by its result.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityDelReq3Binding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteReq3Activity : BaseActivity() {
    val viewModel by viewModel<DeleteReq3ViewModel>()
    lateinit var binding: ActivityDelReq3Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        binding = DataBindingUtil.inflate<ActivityDelReq3Binding>(
            layoutInflater,
            R.layout.activity_del_req_3,
            null,
            false
        ).also {
            it.setActivity(this)
        }
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
        setRequiredHint(binding.textFieldKeyword)
        setRequiredHint(binding.textFieldPhone)
        setRequiredHint(binding.textFieldAuth)

        viewModel.successState.observe(this, ChangeResultHandler(this))
        viewModel.isInvalidInput.observe(this, PhoneHelperObserver(this))
        viewModel.isSending.observe(this, AuthCodeErrorHandler(this))
        viewModel.loadingState.observe(this, RequiredFieldObserver(this))
        viewModel.remainingSeconds.observe(this, AuthTimerObserver(this))

        // getStringExtra yields null when the extra is missing, so title and content can be null.
        viewModel.title = intent.getStringExtra("email")
        viewModel.content = intent.getStringExtra("name")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    fun onClickNext(v: View) {
        // detailInput supplies the keyword, memoInput the phone number and phoneInput the auth
        // code.
        val keyword = binding.detailInput.text.toString()
        val phone = binding.memoInput.text.toString()
        val authCode = binding.phoneInput.text.toString()

        // Resets all three flags first so errors from an earlier click clear; every check then
        // runs, so several errors can show at once.
        viewModel.isInvalidInput.value = false
        viewModel.isSending.value = false
        viewModel.loadingState.value = false

        var hasError = false
        if (keyword.isEmpty()) {
            viewModel.loadingState.value = true
            hasError = true
        }
        // Checks length only: "0101234567" (10 characters) passes, a 9-character number fails.
        if (phone.length < 10) {
            viewModel.isInvalidInput.value = true
            hasError = true
        }
        if (authCode.isEmpty()) {
            viewModel.isSending.value = true
            hasError = true
        }
        if (hasError) return

        // Submitting needs a completed SMS verification
        if (viewModel.lastValue == null) {
            viewModel.showMessageRes(R.string.warn_retry_sms_auth)
            return
        }
        viewModel.successState.postValue(true)
    }

    fun onClickSmsAuth(v: View) {
        // On true focus moves to the auth code field, otherwise back to the phone field for
        // correction.
        if (viewModel.requestSmsAuth(binding.memoInput.text.toString())) {
            binding.phoneInput.requestFocus()
        } else {
            binding.memoInput.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including a configuration change, although the Koin view model
        // outlives the activity.
        viewModel.stopTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


}
