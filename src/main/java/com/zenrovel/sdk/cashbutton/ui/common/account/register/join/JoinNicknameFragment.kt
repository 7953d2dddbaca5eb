/*
 * Shows the nickname step of the join flow on a shared simple page. Its next button and the
 * companion's onClick both ask AccountRegisterActivity to move on to the gender step.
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

/** Join step: the nickname. */
class JoinNicknameFragment : Fragment() {

    companion object {
        fun createInstance(): JoinNicknameFragment = JoinNicknameFragment()

        /**
         * Goes through next, so a host other than AccountRegisterActivity, or a detached fragment,
         * makes the tap do nothing.
         */
        @JvmStatic
        fun onClick(target: JoinNicknameFragment, view: View?) = target.next()
    }

    /**
     * The page's next button calls next, the same as onClick.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SimpleScreen.page(inflater, container, getString(R.string.cb_screen_title_nickname)) { next() }

    /** Goes on to the gender. */
    fun next() {
        (activity as? AccountRegisterActivity)?.moveJoinGender(true)
    }
}
