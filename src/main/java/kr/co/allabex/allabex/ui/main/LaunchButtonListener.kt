/*
 * Receives the result of launching the cash button and hands a successful layout to the main
 * activity. Failures and dashboard state changes are only logged.
 */
package kr.co.allabex.allabex.ui.main

import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchButtonListener
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout
import timber.log.Timber

class LaunchButtonListener(private val activity: MainActivity) : ILaunchButtonListener {


    override fun onSuccess(layout: CashButtonLayout?) {
        Timber.d("Cashbutton LaunchButtonBuilder IBuilderListener::onSuccess")
        // The layout may be null; it is stored on the activity as given.
        activity.cashButtonLayout = layout
    }

    override fun onFailure(reason: String) {
        Timber.d("Cashbutton LaunchButtonBuilder ILaunchButtonListener::onFailure '$reason'")
    }

    override fun onDashBoardStateChange(state: CashButtonLayout.State) {
        super.onDashBoardStateChange(state)
        Timber.d("Cashbutton LaunchButtonBuilder ILaunchButtonListener::onDashBoardStateChange '$state'")
    }
}
