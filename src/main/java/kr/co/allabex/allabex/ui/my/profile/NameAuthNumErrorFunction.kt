/*
 * Sets or clears the error on the editName field of NameAuthActivity, using the
 * warn_auth_num_empty string when the flag is true.
 */
package kr.co.allabex.allabex.ui.my.profile

import kr.co.allabex.allabex.R

class NameAuthNumErrorFunction(private val activity: NameAuthActivity) : Function1<Boolean, Unit> {
    override fun invoke(error: Boolean) {
        if (error) {
            val warnNameEmpty: String = activity.getString(R.string.warn_auth_num_empty)
            activity.binding!!.editName.setError(warnNameEmpty)
        } else {
            // Passing null removes any error shown on the field.
            activity.binding!!.editName.setError(null)
        }
    }
}
