/*
 * Asks the user to rate the number from the "mNum" extra and sends that rating as fraud feedback.
 * The number is stored on the view model so that submitRating can read it later. Both feedback
 * consumers post surveyCompleted, and the observer then closes the activity whether the request
 * succeeded or failed.
 */
package kr.co.allabex.allabex.ui.survey

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogAfterCallKnowBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.TextHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AfterCallActivityKnow : BaseActivity() {
    lateinit var binding: DialogAfterCallKnowBinding
    private val viewModel: AfterCallViewModel by viewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mLayoutInflater = layoutInflater
        binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.dialog_after_call_know, null, false)
        binding.setActivity(this)
        setContentView(binding.root)

        viewModel.surveyCompleted.observe(this) { finish() }

        try {
            viewModel.phoneNumber = intent.getStringExtra("mNum")
            // With no "mNum" extra the activity finishes and returns before any text is bound.
            val number = viewModel.phoneNumber ?: run {
                finish()
                return
            }

            binding.numberText.text = TextHelper.formatPhoneNumber(number)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Every close goes through here, including the survey-completed observer and the
     * missing-number exit, so none of them plays an exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    fun submitRating(rating: Int) {
        val value = viewModel
        // The rating is sent as its decimal string, so 3 becomes "3", and the third argument is
        // always empty.
        value.searchRepository.fetchFraudFeedback(value.phoneNumber, rating.toString(), "").subscribe(
            SurveyResponseConsumer(value),
            SurveyErrorConsumer(value)
        )
    }
}
