/*
 * Builds step three of sign-up, where email, password, name, phone and an auth code are entered,
 * and keeps its input layouts in step with a SignUpViewModel that it shares with the hosting
 * activity. onCreateView inflates the binding, hands it the fragment and the view model, marks
 * required hints and registers observers. Those observers turn each LiveData state into field
 * errors, helper text, the submit button's enabled state or a dialog. For a social sign-up, values
 * the activity stored in the view model prefill the fields, and then the first empty visible field
 * gets focus and the keyboard. onDestroyView stops the shared timer and drops the binding, so the
 * binding is non-null only between the two calls.
 */
package kr.co.allabex.allabex.ui.login

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.FragmentSignUp3Binding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

// The view names of step 3 (here and in the SignUp3*Handler classes) for the binding's views.
internal val FragmentSignUp3Binding.emailInputLayout get() = emailLayout
/**
 * Each alias returns the binding view written after get(): nameInputLayout and thirdInputLayout
 * both resolve to termsLayout, and authCodeInput and helperTextView both resolve to
 * authInputLayout.
 */
internal val FragmentSignUp3Binding.nameInputLayout get() = termsLayout
internal val FragmentSignUp3Binding.firstInputLayout get() = emailLayout
internal val FragmentSignUp3Binding.secondInputLayout get() = passwordLayout
internal val FragmentSignUp3Binding.thirdInputLayout get() = termsLayout
internal val FragmentSignUp3Binding.fourthInputLayout get() = phoneNumInputLayout
internal val FragmentSignUp3Binding.authCodeInput get() = authInputLayout
internal val FragmentSignUp3Binding.helperTextView get() = authInputLayout

class SignUp3Fragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses below depend on running
     * between those two calls.
     */
    var binding: FragmentSignUp3Binding? = null
    /**
     * sharedViewModel scopes the instance to the hosting activity, so termsAgreed, email, password
     * and phone written by SignUpActivity are the values read here.
     */
    val signUpViewModel: SignUpViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignUp3Binding.inflate(inflater, container, false).apply {
            fragment = this@SignUp3Fragment
            viewModel = signUpViewModel
            layoutStage.imageStage.setImageResource(R.drawable.ic_3stage_header_3)
            layoutStage.txtAdd.text = "회원 가입을 진행합니다."
            markRequiredHint(emailInputLayout, root.context)
            markRequiredHint(passwordLayout, root.context)
            markRequiredHint(nameInputLayout, root.context)
            markRequiredHint(phoneNumInputLayout, root.context)
            markRequiredHint(authInputLayout, root.context)
            signUpViewModel.apply {
                // thirdFieldState names the single field that failed; only that EditText gets its
                // error text, and the other fields keep whatever they already show.
                thirdFieldState.observe(viewLifecycleOwner) {
                    when (it) {
                        Field.EMAIL -> {
                            editEmail.setError(errorEmail)
                        }
                        Field.PASSWORD -> {
                            editPw.setError(errorPassword)
                        }
                        Field.NAME -> {
                            editName.setError(errorName)
                        }
                    }
                }
                // NONE clears the auth error, while VERIFIED_OR_WRONG and CHECKED both write
                // through the error slot, so the confirmation text also appears in error styling;
                // any other state leaves the layout untouched.
                authState.observe(viewLifecycleOwner) {
                    when (it) {
                        SignUpViewModel.AuthState.NONE -> {
                            authInputLayout.error = null
                            authInputLayout.isErrorEnabled = false
                        }
                        SignUpViewModel.AuthState.VERIFIED_OR_WRONG -> {
                            authInputLayout.error = errorAuthNum
                            authInputLayout.isErrorEnabled = true
                        }
                        SignUpViewModel.AuthState.CHECKED -> {
                            authInputLayout.error = getString(R.string.text_auth_confirmed)
                            authInputLayout.isErrorEnabled = true
                        }
                        else -> {

                        }
                    }
                }
                timerState.observe(viewLifecycleOwner) {
                    // A minutes text of "0" leaves the auth layout unchanged, and so does an
                    // authStateText of "-1". Any other code picks a string resource: for example
                    // "22" shows the auth code error, while an unlisted code such as "5" falls
                    // through to the try-again text.
                    if (it.timerMinutText == "0") {

                    } else if (it.authStateText != "-1") {
                        val str = when (it.authStateText) {
                            "0" -> getString(R.string.text_auth_confirm_wait)
                            "1" -> getString(R.string.text_auth_confirmed)
                            "11" -> getString(R.string.text_the_number_entered_by_phone_is_different)
                            "111", "2", "22" -> getString(R.string.text_auth_code_error)
                            "-99" -> getString(R.string.text_tmp_lock)
                            else -> getString(R.string.text_try_again)
                        }
                        authInputLayout.error = str
                        authInputLayout.isErrorEnabled = true
                    }
                }
                // EMPTY and OK clear the phone error, while INVALID and EXISTS show the same
                // errorPhone text.
                phoneChecked.observe(viewLifecycleOwner) {
                    when (it) {
                        SignUpViewModel.PhoneChecked.EMPTY -> {
                            phoneNumInputLayout.error = null
                            phoneNumInputLayout.isErrorEnabled = false
                        }
                        SignUpViewModel.PhoneChecked.INVALID -> {
                            phoneNumInputLayout.error = errorPhone
                            phoneNumInputLayout.isErrorEnabled = true
                        }
                        SignUpViewModel.PhoneChecked.OK -> {
                            phoneNumInputLayout.error = null
                            phoneNumInputLayout.isErrorEnabled = false
                            // On OK the timer is stopped before the remaining seconds are read,
                            // and the value must be a non-null integer string. "45" is shown as it
                            // is in the auth layout, while "0" or "-1", both at most 0, show the
                            // timeout message.
                            timerStop()
                            val timerMinutStr = timerSecond.value
                            val str = when {
                                timerMinutStr!!.toInt() <= 0 -> {
                                    authInputLayout.error = "시간이 초과되었습니다. 다시 시도해 주세요."
                                    "시간이 초과되었습니다. 다시 시도해 주세요."
                                }
                                timerMinutStr != "-1" -> timerMinutStr
                                else -> "-1"
                            }
                            authInputLayout.error = str
                            authInputLayout.isErrorEnabled = true
                        }
                        SignUpViewModel.PhoneChecked.EXISTS -> {
                            phoneNumInputLayout.error = errorPhone
                            phoneNumInputLayout.isErrorEnabled = true
                        }
                    }
                }
                // EMPTY and OK both clear the email error; INVALID and EXISTS show the same
                // errorEmail text, so the screen does not tell the two apart.
                emailChecked.observe(viewLifecycleOwner) {
                    when (it) {
                        SignUpViewModel.EmailChecked.EMPTY -> {
                            emailInputLayout.error = null
                            emailInputLayout.isErrorEnabled = false
                        }
                        SignUpViewModel.EmailChecked.INVALID -> {
                            emailInputLayout.error = errorEmail
                            emailInputLayout.isErrorEnabled = true
                        }
                        SignUpViewModel.EmailChecked.OK -> {
                            emailInputLayout.error = null
                            emailInputLayout.isErrorEnabled = false
                        }
                        SignUpViewModel.EmailChecked.EXISTS -> {
                            emailInputLayout.error = errorEmail
                            emailInputLayout.isErrorEnabled = true
                        }
                    }
                }
                // Only true completes the sign-up (restart through the splash screen); false is ignored.
                signUpDone.observe(viewLifecycleOwner) { SignUp3SplashHandler(this@SignUp3Fragment)(it) }
                // While loading is true titleText is disabled, and it is enabled again when
                // loading turns false.
                loading.observe(viewLifecycleOwner) {
                    setSubmitLoading(titleText, it)
                }
                // A false value does nothing; on true the timer is stopped before completion is
                // flagged, so no countdown keeps running past the end.
                verified.observe(viewLifecycleOwner) {
                    if (it) {
                        timerStop()
                        // The new social member is logged in: the sign-up is complete.
                        signUpDone.value = true
                    }
                }
                // An event whose content was already taken yields null and shows nothing; the
                // dialog is given an empty confirm callback.
                serviceError.observe(viewLifecycleOwner) { event ->
                    val message = event.getContentIfNotHandled()
                    if (message != null) {
                        DialogHelper.showSingleButtonDialog(
                                binding!!.root.context,
                                titleRes = R.string.dialog_title_notice,
                                mainText = message,
                                confirmTextRes = R.string.dialog_btn_ok
                        ) { }
                    }
                }

                // The message carried by errorMessage is not shown to the user; it is sent as the
                // sKey of a member check.
                errorMessage.observe(viewLifecycleOwner) { event ->
                    val message = event.getContentIfNotHandled()
                    if (message != null) {
                        val model = signUpViewModel
                        // The non-cancelable progress dialog is raised before the request starts,
                        // so it is up for the whole call. The new member logs in with the token:
                        // the result goes to onSignUpResponse, an error resets the progress.
                        model.showProgress(ProgressDialogModel(true, isCancelable = false))
                        model.userRepository.fetchMemberCheck(sKey = message)
                            .subscribe(SignUpResponseConsumer(model), SignUpErrorConsumer(model))
                    }
                }
            }
        }
        // Runs only after the binding exists and every observer above has been registered.
        observeViewModel(signUpViewModel)
        if (signUpViewModel.termsAgreed) {
            val email = signUpViewModel.email
            val isValid = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            Timber.d(email + " is valid : " + isValid)
            if (isValid) {
                val str = signUpViewModel.email
                binding!!.editEmail.setText(str)
            }
            // The view model's password, which the activity fills from the "name" extra, goes into
            // editName when it is non-empty.
            val str = signUpViewModel.password
            if (!str.isNullOrEmpty()) {
                val str2 = signUpViewModel.password
                binding!!.editName.setText(str2)
            }
        }
        binding!!.run {
            // Focus goes to the first visible, empty field in the order email, password, name. If
            // none qualifies, the phone field gets focus, so a fully prefilled social sign-up
            // lands on the phone.
            when {
                editEmail.visibility == View.VISIBLE && editEmail.text.isNullOrEmpty() -> {
                    editEmail.requestFocus()
                    showKeyboardDelayed(editEmail)
                }
                editPw.visibility == View.VISIBLE && editPw.text.isNullOrEmpty() -> {
                    editPw.requestFocus()
                    showKeyboardDelayed(editPw)
                }
                editPw.visibility == View.VISIBLE && editPw.text.isNullOrEmpty() -> {
                    editPw.requestFocus()
                    showKeyboardDelayed(editPw)
                }
                editName.visibility == View.VISIBLE && editName.text.isNullOrEmpty() -> {
                    editName.requestFocus()
                    showKeyboardDelayed(editName)
                }
                else -> {
                    editPhone.requestFocus()
                    showKeyboardDelayed(editPhone)
                }
            }
        }
        return binding!!.root
    }

    /** The join button is disabled while the join is sent. */
    private fun setSubmitLoading(button: View, loading: Boolean) {
        button.isEnabled = !loading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is stopped here because the view model outlives this view; the binding is then
        // nulled so the destroyed view hierarchy is not held.
        signUpViewModel.timerStop()
        binding = null
    }
}
