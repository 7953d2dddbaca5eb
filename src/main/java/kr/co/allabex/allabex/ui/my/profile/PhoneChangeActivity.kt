/*
 * Lets a user change the account phone number after an SMS check. onCreate wires
 * PhoneChangeViewModel LiveData to enabled states, helper texts and a countdown label before it
 * shows the layout. onClickSmsAuth requests a code, and onClickComplete validates the phone, the
 * code and lastValue before it sends a PhoneChangeRequest through the repository.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.PhoneChangeRequest
import kr.co.allabex.allabex.databinding.PhoneChangeActivityBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneChangeActivity : BaseActivity() {
    var binding: PhoneChangeActivityBinding? = null
    private val viewModel: PhoneChangeViewModel by viewModel()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        // The binding is created first and only set as content after all observers are attached.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_phone_change, null, false)
        binding!!.setActivity(this)
        binding!!.setViewModel(viewModel)
        viewModel.codeSent.observe(this, Observer {
            binding!!.codeInput.isEnabled = !it
            binding!!.authPhoneEditContainer.isEnabled = !it
            binding!!.phoneInput.isEnabled = it
        })
        viewModel.isInvalidInput.observe(this, Observer {
            binding!!.authPhoneCodeContainer.helperText = if (it) getString(R.string.my_nickname_edit_error) else ""
            binding!!.authPhoneCodeContainer.setHelperTextColor(ColorStateList.valueOf(getColor(if (it) R.color.error_sample_2 else R.color.gray_30)))
        })
        viewModel.isSending.observe(this, Observer {
            if (it == true) viewModel.showMessageRes(R.string.warn_wrong_phone)
        })
        // Shows the countdown as minutes and seconds, so 125 becomes "02:05"; zero clears the
        // helper text, and null is treated as zero.
        viewModel.remainingSeconds.observe(this, Observer {
            binding!!.authPhoneEditContainer.apply {
                helperText = if (it == 0) "" else
                    DateUtils.formatElapsedTime((it ?: 0).toLong())
            }

        })
        setContentView(binding!!.root)
        setupToolbar(binding!!.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer only when the screen is really closing. A rotation recreates the
        // activity but keeps the view model, so the countdown keeps running.
        if (isFinishing) viewModel.stopTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 완료 버튼
     */
    fun onClickComplete(v: View) {
        val vm = viewModel
        val code = binding!!.codeInput.text.toString()
        val phone = binding!!.phoneInput.text.toString()

        // Both flags are cleared first, so error states left from an earlier tap go away when the
        // input is now valid.
        vm.isInvalidInput.setValue(false)
        vm.isSending.setValue(false)

        // Every check runs even after one fails, so several errors can show at once. For example,
        // an 8-digit phone with an empty code sets both isInvalidInput and isSending.
        var hasError = false
        if (phone.length < 10) {
            hasError = true
            viewModel.isInvalidInput.setValue(true)
        }
        if (code.isEmpty()) {
            hasError = true
            viewModel.isSending.setValue(true)
        }
        // A missing lastValue blocks submission and asks the user to retry the SMS check.
        if (viewModel.lastValue == null) {
            hasError = true
            viewModel.showMessageRes(R.string.warn_retry_sms_auth)
        }
        if (!hasError) {
            val request = PhoneChangeRequest(code, viewModel.lastValue, phone)
            vm.userRepository.fetchChangePhoneNum(request).subscribe(PhoneChangeMemberInfoConsumer(vm), PhoneChangeErrorConsumer(vm))
        }
    }

    /**
     * 인증번호 전송/인증번호 확인
     */
    fun onClickSmsAuth(v: View) {
        val phone = binding!!.phoneInput.text.toString()
        // A true result moves focus to the code field for entry; false returns focus to the phone
        // field.
        val isSenderNum = viewModel.requestSmsAuth(phone)
        if (isSenderNum) binding!!.codeInput.requestFocus()
        else binding!!.phoneInput.requestFocus()
    }
}
