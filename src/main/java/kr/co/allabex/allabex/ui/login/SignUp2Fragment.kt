/*
 * Shows the second sign-up step, where the user ticks four agreement checkboxes before moving on
 * to the third step. The layout is data-bound to this fragment and to an activity-scoped
 * SignUpViewModel, and each checkbox gets its own change listener. Taps on term labels arrive in
 * onTermsClick, which flips a single box or sets all four at once. isAllAgreed reads the boxes
 * directly, so the view must exist whenever these methods run, and only the agree-all button
 * navigates onward.
 */
package kr.co.allabex.allabex.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.SignUp2Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.help.deleteRequest.SwitchCheckedChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUp2Fragment: BaseFragment() {

    /**
     * Scoped to the activity, so every fragment that requests it the same way shares one instance
     * and its sign-up state.
     */
    val viewModel by viewModel<SignUpViewModel>(ownerProducer = { requireActivity() })

    /**
     * Non-null only between onCreateView and onDestroyView; the !! accesses below throw outside
     * that window.
     */
    var binding: SignUp2Binding? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate<SignUp2Binding>(inflater, R.layout.fragment_sign_up2, container, false).apply {
            fragment = this@SignUp2Fragment
            viewModel = this@SignUp2Fragment.viewModel

            observeViewModel(this@SignUp2Fragment.viewModel)

            includedBinding.apply {
                headerImage.setImageResource(R.drawable.ic_3stage_header_1)
                headerText.text = "회원 가입을 진행합니다."
            }

            // The terms box and the all-agree box share one listener type and are told apart by
            // the int they pass, 0 and 1.
            termsCheckBox.setOnCheckedChangeListener(SignUpCheckedListener(this@SignUp2Fragment, DEFAULT_VALUE))
            privacyCheckBox.setOnCheckedChangeListener(SwitchCheckedChangeListener(this@SignUp2Fragment, 1))
            marketingCheckBox.setOnCheckedChangeListener(com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinCheckedChangeListener(this@SignUp2Fragment, 1))
            allCheckBox.setOnCheckedChangeListener(SignUpCheckedListener(this@SignUp2Fragment, DEFAULT_VALUE + 1))
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view tree while it stays alive.
        binding = null
    }

    fun updateAgreeIcon() {

        // The arrow shows the checked icon only when isAllAgreed finds all four boxes checked.
        if(isAllAgreed()) {
            binding!!.arrowImage.setImageResource(R.drawable.ic_agree_checked)
        } else {
            binding!!.arrowImage.setImageResource(R.drawable.ic_agree_unchecked)
        }
    }

    /**
     * Returns true only if all four boxes are checked; the first unchecked box it finds makes it
     * return false.
     */
    fun isAllAgreed() : Boolean {
        return binding!!.let{
            if(it.termsCheckBox.isChecked) {
                if(it.privacyCheckBox.isChecked)
                    if(it.marketingCheckBox.isChecked)
                        if(it.allCheckBox.isChecked)
                            return true
                        else return false
                    else return false
                else return false
            }
            else return false
        }
    }

    // Toggles the tapped term, or sets every term at once and moves on once all are agreed.
    fun onTermsClick(id: Int) {
        when(id) {
            R.id.txt_terms_1 -> {
                binding!!.termsCheckBox.run { isChecked = !isChecked }
            }

            R.id.txt_terms_2 -> {
                binding!!.privacyCheckBox.run { isChecked = !isChecked }
            }

            R.id.txt_terms_3 -> {
                binding!!.marketingCheckBox.run { isChecked = !isChecked }
            }

            R.id.txt_terms_4 -> {
                binding!!.allCheckBox.run { isChecked = !isChecked }
            }

            R.id.btn_terms_agree_all -> {
                // Inverts the combined state. With all four checked, they are all cleared;
                // otherwise, for example with only terms and privacy checked, all four become
                // checked, which also fires each box's listener.
                val agreeAll = !isAllAgreed()
                binding!!.termsCheckBox.isChecked = agreeAll
                binding!!.privacyCheckBox.isChecked = agreeAll
                binding!!.marketingCheckBox.isChecked = agreeAll
                binding!!.allCheckBox.isChecked = agreeAll

                // Checked again after the writes so that navigation happens only when this press
                // checked everything, not when it cleared the boxes.
                if(isAllAgreed()) {
                    findNavController().navigate(R.id.action_sign_up_2_to_sign_up_3)
                }
            }
        }
    }

    companion object {
        /**
         * Passed as-is to the terms listener and plus one to the all-agree listener.
         */
        const val DEFAULT_VALUE = 0
    }
}
