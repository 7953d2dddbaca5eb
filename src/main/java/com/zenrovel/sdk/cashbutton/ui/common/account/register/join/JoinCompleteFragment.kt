/*
 * Shows the last page of the join flow, a shared simple page titled cb_screen_title_join_complete,
 * whose next button finishes the hosting activity.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen

/** Join finished. */
class JoinCompleteFragment : Fragment() {

    companion object {
        fun createInstance(): JoinCompleteFragment = JoinCompleteFragment()
    }

    /**
     * The page's next button calls next.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SimpleScreen.page(inflater, container, getString(R.string.cb_screen_title_join_complete)) { next() }

    /** Closes the registration. */
    fun next() {
        // Finishes whichever activity hosts the fragment. A detached fragment has no activity, so
        // nothing happens.
        activity?.finish()
    }
}
