/*
 * Shows the age step of the join flow on a shared simple page. Its next button and the companion's
 * onNextClick both go through next, which hands off to AccountRegisterActivity. The check handler
 * stores the age box state in ageChecked.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity

/** Join step: the age range. */
class JoinAgeFragment : Fragment() {

    companion object {
        fun createInstance(): JoinAgeFragment = JoinAgeFragment()

        /**
         * Because this goes through next, a host other than AccountRegisterActivity, or a detached
         * fragment, makes the cast null and the tap does nothing.
         */
        @JvmStatic
        fun onNextClick(target: JoinAgeFragment, view: View?) = target.next()

        @JvmStatic
        fun onAgeCheckedChanged(target: JoinAgeFragment, view: View?, isChecked: Boolean) {
            // Stores the latest check state, overwriting any earlier one.
            target.ageChecked = isChecked
        }
    }

    /**
     * The page's next button calls next, the same as onNextClick.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SimpleScreen.page(inflater, container, getString(R.string.cb_screen_title_age)) { next() }

    /** Goes on to the e-mail. */
    fun next() {
        (activity as? AccountRegisterActivity)?.moveJoinEmail(true)
    }

    /**
     * Starts false until the check handler reports a change.
     */
    var ageChecked: Boolean = false
}
