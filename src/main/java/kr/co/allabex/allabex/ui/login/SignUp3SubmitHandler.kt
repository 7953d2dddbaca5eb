package kr.co.allabex.allabex.ui.login

import kr.co.allabex.allabex.data.model.ProgressDialogModel

class SignUp3SubmitHandler(private val fragment: SignUp3Fragment) : (Boolean) -> Unit {
    override fun invoke(submit: Boolean) {
        if (submit) {
            val model = fragment.signUpViewModel
            val name = fragment.binding!!.nameInput.text.toString()
            val recommenderEmail = fragment.binding!!.secondInput.text.toString()
            model.inputName = name
            model.showProgress(ProgressDialogModel(true, isCancelable = false))
            model.userRepository.requestSignUp(name, recommenderEmail)
                .subscribe(SignUpResultConsumer(model), SignUpErrorConsumer(model))
        }
    }
}
