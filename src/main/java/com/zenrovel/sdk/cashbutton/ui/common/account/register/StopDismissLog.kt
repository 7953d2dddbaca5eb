/*
 * Supplies the info message logged after onStop dismisses the loading dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register

internal object StopDismissLog : () -> String {
    override fun invoke(): String = "AccountRegisterFragment -> LifeCycle -> onStop -> loadingDialog:dismiss"
}
