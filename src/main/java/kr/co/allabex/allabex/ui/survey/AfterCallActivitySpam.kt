/*
 * Shows the number from the "mNum" extra with a name line, then sends a spam rating as fraud
 * feedback. The name line shows the "name" extra or a default string, and a Base64 "msg" extra can
 * replace it. As on the other survey screens, the feedback consumers post surveyCompleted and the
 * observer finishes the activity.
 */
package kr.co.allabex.allabex.ui.survey

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import java.io.UnsupportedEncodingException
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogAfterCallSpamBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.TextHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AfterCallActivitySpam : BaseActivity() {
    lateinit var binding: DialogAfterCallSpamBinding
    private val viewModel: AfterCallViewModel by viewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables the enter animation, and finish() below disables the exit animation.
        overridePendingTransition(0, 0)
        // The window feature has to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        val mLayoutInflater = layoutInflater
        binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.dialog_after_call_spam, null, false)
        binding.setActivity(this)
        setContentView(binding.root)
        viewModel.surveyCompleted.observe(this) { finish() }

        try {
            val number = intent.getStringExtra("mNum")
            val name = intent.getStringExtra("name")
            var msg = intent.getStringExtra("msg")
            // Without a number there is nothing to rate, so the activity closes before any text is
            // bound.
            if (number == null) {
                finish()
                return
            }
            viewModel.phoneNumber = number
            binding.numberText.text = TextHelper.formatPhoneNumber(number)
            if (!name.isNullOrEmpty()) {
                binding.nameText.text = name
            } else {
                binding.nameText.setText(R.string.after_call_spam_name_contact)
            }
            if (!msg.isNullOrEmpty()) {
                // The message extra arrives Base64-encoded
                msg = String(Base64.decode(msg, Base64.DEFAULT), Charsets.UTF_8)
                // txtName holds what the name line shows at this point, either the name extra or
                // the default string.
                val txtName = binding.nameText.text.toString()
                // When the decoded message is empty, the name line shows the formatted number and
                // the separate number line is hidden; otherwise the message replaces the name.
                if (txtName.isNullOrEmpty() || msg.isEmpty()) {
                    binding.nameText.text = TextHelper.formatPhoneNumber(number)
                    binding.numberText.visibility = View.GONE
                } else {
                    binding.nameText.text = msg
                }
            }
        } catch (e: UnsupportedEncodingException) {
            // Every exception, including a failed Base64 decode, is only logged, and the text set
            // before the failure stays on screen.
            Timber.e(e)
        } catch (e: NullPointerException) {
            Timber.e(e)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    fun submitRating(rating: Int) {
        val value = viewModel
        // The rating goes out as a string with an empty third argument, and the number is the one
        // stored in onCreate.
        value.searchRepository.fetchFraudFeedback(value.phoneNumber, rating.toString(), "").subscribe(
            SurveyResponseConsumer(value),
            SurveyErrorConsumer(value)
        )
    }
}
