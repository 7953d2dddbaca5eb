package kr.co.allabex.allabex.ui.my.profile

class PhoneChangeResultLambda(private val activity: PhoneChangeActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Closes the screen only on success; a failed change leaves it open.
        if (success) {
            timber.log.a.a_4.a("changeResult true")
            activity.finish()
        }
    }
}
