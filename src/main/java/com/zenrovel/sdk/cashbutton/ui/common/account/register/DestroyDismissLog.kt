/*
 * Supplies the info message logged after onDestroy dismisses the loading dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register

internal object DestroyDismissLog : () -> String {
    override fun invoke(): String = "AccountRegisterFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss"
}
