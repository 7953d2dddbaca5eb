/*
 * Builds the fourth registration screen: it inflates the layout, hands the fragment and its view
 * model to the binding, passes the report data from the arguments to the view model, and marks the
 * required fields. It then attaches LiveData observers tied to the view lifecycle, builds the
 * agreement text with linked spans and a color span, and prefills fields from the user repository.
 * The binding is only valid between onCreateView and onDestroyView, where the timer is stopped and
 * the binding released.
 */
package kr.co.allabex.allabex.ui.registration

import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.FraudRegModel
import kr.co.allabex.allabex.databinding.FraudReg4FragmentBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FraudReg4Fragment : BaseFragment() {
        /**
         * Koin creates this view model lazily on first access, scoped to this fragment, so it
         * outlives each view instance.
         */
        val viewModel by viewModel<FraudReg4ViewModel>()
        /**
         * Nullable so onDestroyView can drop the view hierarchy while the fragment itself lives
         * on.
         */
        var binding: FraudReg4FragmentBinding? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FraudReg4FragmentBinding.inflate(inflater, container, false)
            binding?.setFragment(this)
            binding!!.setViewModel(viewModel)

            observeViewModel(viewModel)

            // The result is null when there are no arguments or no entry under this key; the view
            // model then holds null and submitFraudReport does nothing.
            viewModel.initFraudRegData(
                arguments?.getParcelable<FraudRegModel>(
                    "fraudRegData"
                )
            )
            // mark the required input fields
            with(viewModel) {
                markRequiredHint(binding!!.nameInputLayout, binding!!.root.context)
                markRequiredHint(binding!!.emailInputLayout, binding!!.root.context)
                markRequiredHint(binding!!.textFieldAuth, binding!!.root.context)
                markRequiredHint(binding!!.phoneNumInputLayout, binding!!.root.context)
            }


            // observe viewModel state
            with(viewModel) {
                // Using viewLifecycleOwner stops delivery once the view is destroyed, after
                // binding has been set to null.
                submitResult.observe(viewLifecycleOwner, FraudReg4NavigateObserver(this@FraudReg4Fragment))
                loadingState.observe(viewLifecycleOwner, FraudReg4NameFocusHandler(this@FraudReg4Fragment))
                successState.observe(viewLifecycleOwner, FraudReg4EmailFocusHandler(this@FraudReg4Fragment))
                isInvalidInput.observe(viewLifecycleOwner, FraudReg4PhoneFocusHandler(this@FraudReg4Fragment))
                isSending.observe(viewLifecycleOwner, FraudReg4AuthFocusHandler(this@FraudReg4Fragment))
                remainingSeconds.observe(viewLifecycleOwner, FraudReg4TimerHelper(this@FraudReg4Fragment))
            }

            // Skipped entirely when the fragment has no context; inside, this is the Context used
            // to build the spans and resolve the color.
            context?.run {
                val victimSpan = VictimTermsSpan(this, this@FraudReg4Fragment)
                val serviceSpan = ServiceTermsSpan(this, this@FraudReg4Fragment)
                val priSpan = PrivacyTermsSpan(this, this@FraudReg4Fragment)
                val safeSpan = SafeNumTermsSpan(this, this@FraudReg4Fragment)

                // Trimming non-breaking spaces from both ends changes the indices, so every span
                // offset below counts from the trimmed text.
                binding!!.nextButton.text = this@FraudReg4Fragment.getString(R.string.survey_four_agreement).trim('\u00A0')
                // Setting a movement method makes TextView store its current text as a Spannable,
                // which the cast below relies on; setting the text after this line instead could
                // leave a plain String and make the cast fail. The movement method also lets
                // clickable spans react to taps.
                binding!!.nextButton.movementMethod = LinkMovementMethod()

                // link spans over the terms titles, then color the whole agreement text
                (binding!!.nextButton.text as Spannable).apply {
                    // Offsets are fixed positions in the string resource and must be updated
                    // whenever it changes; an end past the text length makes setSpan throw. The
                    // end is exclusive, so 10 to 19 covers indices 10 through 18, nine characters.
                    setSpan(victimSpan, 10, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(serviceSpan, 21, 29, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(priSpan, 32, 41, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(safeSpan, 43, 50, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // The end is the full length, so every character is colored. For example,
                    // 60 characters colors indices 0 to 59.
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@run, R.color.red)),
                        0,
                        binding!!.nextButton.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }


            val profileName = viewModel.userRepository.getProfileName()
            // Only a non-null, non-empty name is written, so an empty stored value leaves the
            // field as inflated.
            if (!profileName.isNullOrEmpty()) {
                binding!!.birthEdit.setText(profileName)
            }


            viewModel.userRepository.getDefaultEmail()?.let {
                binding!!.phoneEdit.setText(it)
            }


            viewModel.userRepository.loadUNum(binding!!.root.context)?.let {
                binding!!.addressEdit.setText(it)
            }

            // Still non-null here; it is cleared only in onDestroyView.
            return binding!!.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // The view model outlives the view, so its countdown is stopped here before the
            // binding is released.
            viewModel.stopTimer()
            binding = null
        }

        companion object {
            const val initialState = 0
        }




}
