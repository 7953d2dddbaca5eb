/*
 * Establishes the SDK account from an external app's data when the SDK runs outside cash-button
 * mode with login type LOGIN_TYPE1, and reports the outcome through a Boolean callback.
 * checkExternalAccount picks one path: direct setup from account data that was supplied, or, by
 * entry point, a server switch check, an OAuth lookup of linked apps, or an auth-code login. Each
 * network path that succeeds ends in updateAccountByAuthCode, which stores the access token and
 * app name and re-runs CashButtonSetting.onCreate with the returned app id and secret before
 * reporting true. The object keeps no state of its own and works only through the shared
 * CashButtonSetting, AppConstants and PrefRepository values.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.LoginType
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelAccountData
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelAppData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLoginAuthCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserSwitchVerify
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResUserApps
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoginAnotherAccountPopupDialog
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.cashmore.account.CashMoreAccountNotExistActivity
import com.zenrovel.sdk.cashbutton.ui.cashmore.account.CashMoreLoginDialog
import com.zenrovel.sdk.cashbutton.ui.cashmore.account.CashMoreSelectAppsDialog

internal object ExternalAccountBehavior {
    private const val NAME = "ExternalAccountBehavior"

    /**
     * A true result lets the caller continue, and false follows a network failure or an OAuth code
     * with no linked app. Some branches never invoke the callback: entry point NONE without a
     * login, an unmatched entry point, and a refused switch. In those cases a dialog takes over or
     * nothing happens.
     */
    fun checkExternalAccount(activity: Activity, callback: (Boolean) -> Unit) {
        // Cash-button mode, and any login type other than LOGIN_TYPE1, skip external handling
        // entirely and succeed at once.
        if (CashButtonSetting.isCashButton) {
            callback(true)
        } else if (CashButtonSetting.loginType != LoginType.LOGIN_TYPE1) {
            callback(true)
        } else {
            LogTracer.i {
                """
            ExternalAccountBehavior -> checkExternalAccount
            |   entryPoint: ${CashButtonSetting.externalAppData.entryPoint()}, 
            |   appName: ${CashButtonSetting.externalAppData.appName}
            }
            """.trimIndent()
            }
            // Account data handed over directly takes precedence over the entry point, and no
            // server call is made for it.
            CashButtonSetting.externalAppData.accountData?.let {
                LogTracer.i {
                    "ExternalAccountBehavior -> checkExternalAccount 'accountData is not null'"
                }
                loginAccountByAccountData(activity = activity, accountData = it, callback = callback)
            } ?: run {
                // For example, with accountData null and entryPoint OAUTH, control goes to
                // updateAccountByOAuth and the result comes from its network callbacks.
                when (CashButtonSetting.externalAppData.entryPoint()) {
                    ZenrovelAppData.EntryPoint.LANDING -> checkAnotherAccount(
                        activity = activity,
                        callback = callback
                    )

                    ZenrovelAppData.EntryPoint.OAUTH -> updateAccountByOAuth(
                        activity = activity,
                        callback = callback
                    )

                    ZenrovelAppData.EntryPoint.AUTH_CODE -> updateAccountByAuthCode(
                        activity = activity,
                        authCode = CashButtonSetting.externalAppData.authCode,
                        callback = callback
                    )

                    // With no external entry, an existing login is enough. Without one, the login
                    // dialog is shown and this callback is left uncalled.
                    ZenrovelAppData.EntryPoint.NONE -> {
                        if (AppConstants.Account.isLogin()) {
                            callback(true)
                        } else {
                            CashMoreLoginDialog.create(activity).show()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Applies the supplied account synchronously. The app name and access token are written first,
     * and then settings are re-created with the supplied app id and secret, keeping the stored
     * test-mode flag.
     */
    private fun loginAccountByAccountData(
        activity: Activity,
        accountData: ZenrovelAccountData,
        callback: (Boolean) -> Unit
    ) {
        AppConstants.Setting.AppInfo.name = accountData.appName
        PrefRepository.Account.accessToken = accountData.accessToken
        CashButtonSetting.onCreate(
            application = activity.application,
            cashButtonAppId = accountData.appID,
            cashButtonAppSecret = accountData.appSecret,
            isAppTestMode = PrefRepository.App.appTestMode
        )
        callback(true)
    }

    // When a user is already logged in, ask the server whether switching to the external account is allowed
    private fun checkAnotherAccount(activity: Activity, callback: (Boolean) -> Unit) {
        // The switch check runs only when an app id is already configured and a user is logged in.
        // Otherwise there is nothing to switch from, so the external auth code is simply redeemed.
        if (CashButtonSetting.appID.isNotEmpty() && AppConstants.Account.isLogin()) {
            ApiAccount.postSwitchVerify(
                authCode = CashButtonSetting.externalAppData.authCode,
                callback = object : IEnvelopeCallback<ResUserSwitchVerify> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        LogTracer.i {
                            "ExternalAccountBehavior -> check 'Kakao Account' -> postSwitchVerify::onFailure # $failure #"
                        }
                        // The failure is shown as a toast, and false tells the caller that the
                        // account could not be checked.
                        failure.showToast(activity)
                        callback(false)
                    }

                    override fun onSuccess(success: ResUserSwitchVerify) {
                        LogTracer.i {
                            "ExternalAccountBehavior -> check 'Kakao Account' -> postSwitchVerify::onSuccess # switchAvailable: ${success.switchAvailable} #"
                        }
                        if (success.switchAvailable) {
                            // Example: the current app id differs from the external one, so the
                            // user must confirm the switch. Declining keeps the current account
                            // and still reports true. When the ids match, the auth code is
                            // redeemed without asking.
                            if (CashButtonSetting.appID != CashButtonSetting.externalAppData.appID) {
                                LogTracer.i {
                                    "ExternalAccountBehavior -> check 'Kakao Account' -> postSwitchVerify::onSuccess -> switch"
                                }
                                LoginAnotherAccountPopupDialog.create(
                                    context = activity,
                                    appName = CashButtonSetting.externalAppData.appName
                                ) { isConfirm ->
                                    if (isConfirm) {
                                        updateAccountByAuthCode(
                                            activity = activity,
                                            authCode = CashButtonSetting.externalAppData.authCode,
                                            callback = { isUpdate ->
                                                callback(isUpdate)
                                            }
                                        )
                                    } else {
                                        callback(true)
                                    }
                                }.show()
                            } else {
                                updateAccountByAuthCode(
                                    activity = activity,
                                    authCode = CashButtonSetting.externalAppData.authCode,
                                    callback = { isUpdate ->
                                        callback(isUpdate)
                                    }
                                )
                            }
                        } else {
                            // When the server refuses the switch, the stored account is cleared
                            // and the login dialog is shown. The callback is not invoked on this
                            // branch.
                            PrefRepository.Account.clear()
                            CashMoreLoginDialog.create(activity).show()
                        }
                    }
                }
            )
        } else {
            updateAccountByAuthCode(
                activity = activity,
                authCode = CashButtonSetting.externalAppData.authCode,
                callback = callback
            )
        }
    }

    /**
     * Redeems an auth code for an account and re-initializes the SDK with it. Every auth-code and
     * OAuth path in this object ends here, and it may also be called from outside. On failure it
     * shows a toast and reports false.
     */
    fun updateAccountByAuthCode(
        activity: Activity,
        authCode: String,
        callback: (Boolean) -> Unit
    ) {
        ApiAccount.postLoginByAuthCode(
            authCode = authCode,
            callback = object : IEnvelopeCallback<ResUserLoginAuthCode> {
                override fun onFailure(failure: EnvelopeFailure) {
                    failure.showToast(activity)
                    callback(false)
                }

                override fun onSuccess(success: ResUserLoginAuthCode) {
                    // App name, id and secret come from makeAccountData, while the access token is
                    // read directly from the response.
                    val accountData = success.makeAccountData()
                    AppConstants.Setting.AppInfo.name = accountData.appName
                    PrefRepository.Account.accessToken = success.accessToken
                    // Settings are re-created only after the token is stored, so the new app id,
                    // secret and token are all in place before callback(true).
                    CashButtonSetting.onCreate(
                        application = activity.application,
                        cashButtonAppId = accountData.appID,
                        cashButtonAppSecret = accountData.appSecret,
                        isAppTestMode = PrefRepository.App.appTestMode
                    )
                    callback(true)
                }
            }
        )
    }

    /**
     * Exchanges the external OAuth type and code for the list of apps linked to that account, then
     * chooses a follow-up by the number of apps.
     */
    private fun updateAccountByOAuth(activity: Activity, callback: (Boolean) -> Unit) {
        ApiAccount.getAppList(
            externalOAuthType = CashButtonSetting.externalAppData.oAuthType,
            code = CashButtonSetting.externalAppData.oAuth,
            callback = object : IEnvelopeCallback<ResUserApps> {
                override fun onFailure(failure: EnvelopeFailure) {
                    failure.showToast(activity)
                    callback(false)
                }

                override fun onSuccess(success: ResUserApps) {
                    val items = success.linkAppItems
                    // Zero apps opens the account-not-exist screen and reports false. Exactly one
                    // app has its auth code redeemed directly. Two or more apps open a selection
                    // dialog, and the chosen app's auth code is then redeemed.
                    when (items.size) {
                        0 -> {
                            CashMoreAccountNotExistActivity.start(activity)
                            callback(false)
                        }

                        1 -> {
                            updateAccountByAuthCode(
                                activity = activity,
                                authCode = items[0].authCode,
                                callback = { isUpdate -> callback(isUpdate) }
                            )
                        }

                        else -> {
                            // The callback fires only after the user picks an app, with the result
                            // of redeeming that app's auth code.
                            CashMoreSelectAppsDialog.create(activity, items) { authCode ->
                                updateAccountByAuthCode(activity, authCode) { isUpdate ->
                                    callback(isUpdate)
                                }
                            }.show()
                        }
                    }
                }
            }
        )
    }
}
