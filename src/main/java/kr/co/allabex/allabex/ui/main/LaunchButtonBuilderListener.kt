/*
 * Receives the cash button builder's result. On success it launches the button on the main
 * activity with a LaunchButtonListener attached; on failure it only logs the reason.
 */
package kr.co.allabex.allabex.ui.main

import com.zenrovel.cashbutton.product.button.LaunchButtonBuilder
import timber.log.Timber

class LaunchButtonBuilderListener (private val activity: MainActivity) : LaunchButtonBuilder.IBuilderListener {
    override fun onSuccess(builder: LaunchButtonBuilder) {
        Timber.d("LaunchButtonBuilder IBuilderListener::onSuccess")

        // Launch Cashbutton
        builder.launchButton(activity, false, LaunchButtonListener(activity))
    }

    override fun onFailure(reason: String) {
        Timber.d("LaunchButtonBuilder IBuilderListener::onFailure '$reason'")
    }
}
