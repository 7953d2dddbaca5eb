/*
 * Reacts to the email-change outcome on EmailChangeActivity: the keyboard is hidden first, then
 * true closes the screen, while false refocuses the email field and also asks for a delayed focus.
 */
package kr.co.allabex.allabex.ui.my.profile

import timber.log.Timber

class EmailChangeResultHandler(private val activity: EmailChangeActivity) : (Boolean) -> Unit {

    override operator fun invoke(changeResult: Boolean) {
        activity.hideKeyboard()
        if (changeResult) {
            Timber.d("changeResult false")
            activity.finish()
        } else {
            activity.binding!!.editEmail.requestFocus()
            activity.focusInputDelayed(activity.binding!!.editEmail)

        }

    }


}
