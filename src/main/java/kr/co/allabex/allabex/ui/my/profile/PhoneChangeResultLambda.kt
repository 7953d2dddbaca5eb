/*
 * Closes the phone-change screen when the change result is true.
 */
package kr.co.allabex.allabex.ui.my.profile

import timber.log.Timber

class PhoneChangeResultLambda(private val activity: PhoneChangeActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // False leaves the screen open.
        if (success) {
            Timber.d("changeResult true")
            activity.finish()
        }
    }
}
