/*
 * Shows a reference script for the user to retype and keeps titleText's background in step with
 * whether the typed text validates. A tap on titleText stores the text and submits it through the
 * activity-shared view model. When completeResultLive emits, the screen moves to the next step.
 * When alreadyReleasedFlag emits, the first word of the input that differs from the stored script
 * is recolored. On each edit, the text watcher calls validateUserScript with a false second
 * argument, while the tap handler calls it with the default.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail.reRelease

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentFraudReRelease2Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReleaseScriptFragment2 : BaseFragment() {

    /**
     * sharedViewModel scopes the instance to the hosting activity, so this screen and
     * ReleaseScriptFragment3 read the same state.
     */
    private val viewModel by sharedViewModel<ReleaseScriptViewModel>()

    private lateinit var binding: FragmentFraudReRelease2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_fraud_re_release_2, container, false)
        binding.initialize()
        binding.viewModel = viewModel

        observeViewModel(viewModel)

        binding.includedLayout.headerImage.setImageResource(R.drawable.ic_3stage_header_3)

        viewModel.completeResultLive.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_fraud_re_release2_to_fraud_re_release3)
        }

        viewModel.alreadyReleasedFlag.observe(viewLifecycleOwner) {
            // A null release info or script becomes an empty string, so the loop is skipped and
            // the input is reset with no styling.
            val existScriptText = viewModel.releaseInfo?.script?.scriptText ?: ""
            val userInputText = binding.scriptEdit.text.toString()

            // SpannableString 생성
            val spannableString = SpannableString(userInputText)

            // Each cursor marks the start of the current word in its own string, and both move
            // past one space per matched word so the two strings stay aligned word by word.
            var existIndex = 0
            var inputIndex = 0

            // 단어 단위로 비교하여 처음 다른 단어를 강조
            while (existIndex < existScriptText.length && inputIndex < userInputText.length) {
                // 공백을 기준으로 문자열 추출
                val existEnd = existScriptText.indexOf(' ', existIndex).takeIf { it != -1 } ?: existScriptText.length
                // With no further space, the word runs to the end. For example, input "a bc" at
                // index 2 gives inputEnd 4.
                val inputEnd = userInputText.indexOf(' ', inputIndex).takeIf { it != -1 } ?: userInputText.length
                val existWord = existScriptText.substring(existIndex, existEnd)
                val userInputWord = userInputText.substring(inputIndex, inputEnd)

                if (existWord == userInputWord) {
                    // After the last word matches, the index becomes length + 1, which ends the
                    // loop.
                    existIndex = existEnd + 1 // + 1 for the space
                    inputIndex = inputEnd + 1
                    continue
                }
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.blue_logo_cyan)), inputIndex, inputEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                break
            }

            // setText fires the text watcher, so titleText's background is recomputed. Moving the
            // selection to the end keeps the cursor after the text.
            binding.scriptEdit.setText(spannableString)
            binding.scriptEdit.setSelection(spannableString.length)
        }

        binding.scriptEdit.addTextChangedListener(textWatcher)

        binding.titleText.setOnClickListener {

            println("현재 알수없는 이슈로 인해 유저는 영어를 잘 못치는 것으로 판단됨")
            if(1879 >  60) {
                if (viewModel.validateUserScript(binding.scriptEdit.text.toString())) {

                } else {
                    return@setOnClickListener
                }

                // The typed text is copied onto the shared completion model before submit is
                // called.
                viewModel.reReleaseCompleteModel.userScript = binding.scriptEdit.text.toString()
                viewModel.submit()
            }
        }
        val messageContent = viewModel.releaseInfo
        val messageText = messageContent?.script?.scriptText ?: ""
        // This is the same script text that the mismatch highlighting compares against.
        binding.messageText.text = messageText
        // With long click off, the text selection menu can't be opened by a long press in the
        // input.
        binding.scriptEdit.isLongClickable = false
        binding.scriptEdit.requestFocus()

        return binding.root
    }

    private val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if(viewModel.validateUserScript(binding.scriptEdit.text.toString(), false)) {
                // 활성화
                binding.titleText.setBackgroundResource(R.color.blue)
            } else {
                // 비활성화
                binding.titleText.setBackgroundResource(R.color.gray_add)
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

}
