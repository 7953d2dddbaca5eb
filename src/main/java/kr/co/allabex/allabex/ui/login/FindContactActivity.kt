/*
 * Shows a guest contact form that asks for a phone number and a name, prefills the phone field
 * from stored history, highlights one sentence of the header and makes two stretches of the
 * agreement notice clickable. onCreate inflates the binding and gives it this activity and the
 * view model. It then registers observers so that navigateNext, isSending and remainingSeconds
 * drive navigation, error display and the timer text. onClickNext validates the input and posts
 * navigateNext only when every check passes, and onDestroy stops the view model's timer.
 */
package kr.co.allabex.allabex.ui.login

import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FindContactBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.UserNumUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FindContactActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private var _binding: FindContactBinding? = null
    /**
     * Non-null accessor that is valid only after onCreate assigns _binding; reading it earlier
     * throws NullPointerException.
     */
    val binding get() = _binding!!
    val viewModel by viewModel<FindContactViewModel>()

    /**
     * Overridden so every close, including the toolbar home button, plays the close animation
     * pair.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    fun onClickNext(v: View) {
        // Every check below runs even after one fails, so all applicable error flags are raised in
        // one tap; hasError only decides whether navigation is posted.
        var hasError = false

        with(viewModel) {
            val key = binding.phoneInput.text.toString()
            val key2 = binding.nameInput.text.toString()

            // A phone entry shorter than 10 characters, for example 9 digits, is flagged invalid.
            if (key.length < 10) {
                isInvalidInput.value = true
                hasError = true
            }

            if (key2.isEmpty()) {
                isSending.value = true
                hasError = true
            }

            // lastValue comes from the base timer view model; while it is null, a retry message is
            // shown and navigation is withheld.
            if (lastValue == null) {
                showMessageRes(R.string.warn_retry_sms_auth)
                hasError = true
            }

            if (!hasError) {
                // postValue hands the value to the main thread, where the ArticleWriteNavigator
                // observer registered in onCreate receives it.
                navigateNext.postValue(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        _binding = FindContactBinding.inflate(layoutInflater).apply {
            this.activity = this@FindContactActivity
            this.viewModel = this@FindContactActivity.viewModel
        }
        setContentView(binding.root)

        // The extra defaults to false, so callers that omit it get the guest help text.
        viewModel.fromFindPage = intent.getBooleanExtra("fromFindPage", false)
        binding.submitText.text = viewModel.buildGuestHeader(this)
        binding.helpText.text =
            getString(if (viewModel.fromFindPage) R.string.help_write_find_id_add else R.string.help_write_guest_add)

        val guestHeader = viewModel.buildGuestHeader(this)
        // indexOf returns -1 when the phrase is absent; a start of -1 (with end 1) makes setSpan
        // throw, which the try blocks below catch and log, leaving the header unstyled.
        val startIndex = guestHeader.indexOf("답변은 귀하의 이메일", DEFAULT_INDEX)
        // The span ends two characters past where the second phrase begins, not past its end.
        val endIndex = guestHeader.indexOf("전송됩니다.", DEFAULT_INDEX) + 2
        val styledText = binding.submitText.text as Spannable


        // Color and bold sit in separate try blocks so that a failure in the first does not skip
        // the second.
        try {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)) //색상 설정
            styledText.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            val boldSpan = StyleSpan(BOLD) //Italic, Bold 등 설정
            styledText.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            Timber.e(e)
        }

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)

        try {
            val historyUserNum = UserNumUtils.toPhoneNumber(
                viewModel.userRepository.loadUNum(
                    this
                )
            )

            if (!historyUserNum.isNullOrEmpty()) {
                binding.phoneInput.setText(historyUserNum)
            }

            // Puts the cursor at the end of whatever text is present, whether prefilled or empty.
            binding.phoneInput.setSelection(binding.phoneInput.length()) //커서 위치

        } catch (e: Exception) {
            Timber.e(e)
        }

        val clickableSpan = ServiceTermsSpan(this)
        val clickableSpan2 = PrivacyTermsSpan(this)

        binding.subtitleText.text =
            getString(R.string.notice_agreement).trim('\u00A0')
        binding.subtitleText.movementMethod = LinkMovementMethod()
        with(binding.subtitleText.text as Spannable) {
            // These are fixed character offsets into notice_agreement, so any change to that
            // string shifts the clickable ranges with it.
            setSpan(clickableSpan, 7, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(clickableSpan2, 17, 31, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // The blue color stops one character short of the text's end, so the last character is
            // left uncolored.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@FindContactActivity, R.color.blue)),
                0,
                binding.subtitleText.text.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        with(viewModel) {
            navigateNext.observe(
                this@FindContactActivity,
                ArticleWriteNavigator(this@FindContactActivity)
            )
            isSending.observe(this@FindContactActivity, AuthCodeErrorHandler(this@FindContactActivity))
            remainingSeconds.observe(
                this@FindContactActivity,
                AuthTimerDisplay(this@FindContactActivity)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model's countdown when the activity is destroyed.
        viewModel.stopTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow arrives as android.R.id.home; routing it through finish keeps the
        // close animation.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
