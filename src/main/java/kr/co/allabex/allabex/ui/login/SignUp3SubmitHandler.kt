package kr.co.allabex.allabex.ui.login

class SignUp3SubmitHandler(private val fragment: SignUp3Fragment) : (Boolean) -> Unit {
    override fun invoke(submit: Boolean) {
        if (submit) {
            // The join (the field checks, then fetchMemberJoin with SignUpMemberInfoConsumer) is
            // the binding's click callback on the join button.
            fragment.binding!!.titleText.performClick()
        }
    }
}
