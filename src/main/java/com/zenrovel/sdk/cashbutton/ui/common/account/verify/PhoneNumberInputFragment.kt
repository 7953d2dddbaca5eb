/*
 * Shows the phone number page of the verification screen on a shared simple page. Its next button,
 * onNextClick and onClick all end by finishing the hosting activity.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen

/** Phone number input of the verification screen. */
class PhoneNumberInputFragment : Fragment() {

    companion object {
        fun createInstance(): PhoneNumberInputFragment = PhoneNumberInputFragment()

        /**
         * Goes through next, which finishes the activity.
         */
        @JvmStatic
        fun onNextClick(target: PhoneNumberInputFragment, view: View?) = target.next()

        @JvmStatic
        fun onClick(target: PhoneNumberInputFragment, view: View?) {
            // Does the same as next, closing the whole verification screen rather than only this
            // page.
            target.activity?.finish()
        }
    }

    /**
     * The title comes from cb_screen_title_phone_number, shared with the recovery phone page.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SimpleScreen.page(inflater, container, getString(R.string.cb_screen_title_phone_number)) { next() }

    /** Closes the verification. */
    fun next() {
        activity?.finish()
    }
}
