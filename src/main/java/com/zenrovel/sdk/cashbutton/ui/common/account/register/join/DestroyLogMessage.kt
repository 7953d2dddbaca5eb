/*
 * Supplies fixed log text recorded after onDestroy dismisses the loading dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

internal data object DestroyLogMessage : () -> String {
    override fun invoke(): String = "JoinPhoneVerifyFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss"
}
