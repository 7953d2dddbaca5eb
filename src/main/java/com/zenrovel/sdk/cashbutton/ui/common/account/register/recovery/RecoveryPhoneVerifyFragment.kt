/*
 * Shows the recovery phone number step on a shared simple page. Its next button and onNextClick
 * both ask AccountRegisterActivity to return to the lobby, and onClick sends a back press instead.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity

/** Recovery: the phone number. */
class RecoveryPhoneVerifyFragment : Fragment() {

    companion object {
        fun createInstance(): RecoveryPhoneVerifyFragment = RecoveryPhoneVerifyFragment()

        /**
         * Goes through next, so a host other than AccountRegisterActivity makes the tap do
         * nothing.
         */
        @JvmStatic
        fun onNextClick(target: RecoveryPhoneVerifyFragment, view: View?) = target.next()

        @JvmStatic
        fun onClick(target: RecoveryPhoneVerifyFragment, view: View?) {
            // Routes through the back dispatcher, so any registered back callback runs before the
            // default back handling.
            target.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * The page's next button calls next, the same as onNextClick.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SimpleScreen.page(inflater, container, getString(R.string.cb_screen_title_phone_number)) { next() }

    /** Back to the start. */
    fun next() {
        (activity as? AccountRegisterActivity)?.moveLobby(true)
    }
}
