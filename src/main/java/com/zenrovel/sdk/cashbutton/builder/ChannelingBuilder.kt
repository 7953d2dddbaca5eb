/*
 * Configures and launches a cash-button UI for a channeling user in one of four forms: a draggable
 * button, a floating button, a full-screen activity, or a view supplied by the host app.
 * Builder.build first synchronizes app settings and hands the builder back only when the SDK link
 * type is neither NONE nor BUTTON. The builder's init then pushes the user profile and the
 * optional close-button flag into CashButtonSetting. Each public launch method first checks
 * whether the app requires user-info consent and whether consent is already cached in
 * PrefRepository. If consent is missing, it asks the server; on agreement it caches the consent
 * and launches. Otherwise it falls back to a placeholder button or a consent dialog. The request*
 * methods write launchChannelingType into AppConstants before creating any layout, and button
 * layouts are registered with the shared cashButtonViewModel.
 */
package com.zenrovel.sdk.cashbutton.builder

import android.app.Activity
import android.content.Context
import android.view.View
import com.zenrovel.sdk.cashbutton.CashButtonBehavior
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.IButtonCallback
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.SDKType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResGetUserConsentTerms
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.FloatingButtonLayout
import com.zenrovel.sdk.cashbutton.core.widget.InnerToastView
import com.zenrovel.sdk.cashbutton.core.widget.dialog.DialogUserInfoProvideConsent
import com.zenrovel.sdk.cashbutton.core.widget.dummy.DummyCashButtonContainer
import com.zenrovel.sdk.cashbutton.launcher.entity.ButtonOption
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchButtonListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchCustomViewListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchFloatingListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchViewListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout
import com.zenrovel.sdk.cashbutton.ui.cashmore.CashMoreMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.inspection.InspectionActivity

abstract class ChannelingBuilder<T>(private val context: Context, internal val builder: Builder) {

    /**
     * Read once at construction, while the launch paths read builder.channelingUser.userID
     * directly, so both refer to the same user object.
     */
    private val channelingProfile = builder.channelingUser

    /**
     * Overwritten on every launchButton call, so only the most recent listener receives layout
     * results and dashboard state changes.
     */
    internal var callbackButton: ILaunchButtonListener? = null
    private var callbackFloating: ILaunchFloatingListener? = null
    /**
     * Internal so the companion's consent dialog can report a denial to the same listener that
     * launchCustomView stored.
     */
    internal var callbackCustomView: ILaunchCustomViewListener? = null

    /**
     * Holds the layout delivered by CashButtonLayout.init. While it is non-null,
     * requestLaunchCustomView skips initialization entirely, so repeated calls neither rebuild the
     * layout nor rebind the custom view's click listener.
     */
    internal var customCashButtonLayout: CashButtonLayout? = null

    /**
     * Runs before any launch method, so CashButtonSetting already holds the channeling profile
     * when a layout is created. The close-button setting is overwritten only when the builder set
     * a value, which leaves any earlier value in place otherwise.
     */
    init {
        LogTracer.i(SourceName) { "ChannelingBuilder Created" }
        CashButtonSetting.also {
            it.updateChannelingProfile(channelingProfile)
            builder.allowCloseButton?.let { value ->
                it.updateUseCashButtonChannelingCloseButton(value)
            }
        }
    }

    /**
     * Initializes a CashButtonLayout for a view supplied by the host app. With execute=true the
     * dashboard opens as soon as the layout is ready; the consent dialog path passes true so that
     * confirming opens it at once, while direct launches pass false and wait for a tap.
     */
    internal fun requestLaunchCustomView(ownerActivity: Activity, customCashButtonView: View?, execute: Boolean) {
        LogTracer.i(SourceName) { "requestLaunchCustomView" }
        AppConstants.Setting.Channeling.launchChannelingType = LaunchChannelingType.DASHBOARD
        if (customCashButtonLayout == null) {
            CashButtonLayout.init(ownerActivity, object : ICashButtonCallback {
                override fun onDashBoardStateChange(state: CashButtonLayout.State) {
                    LogTracer.i(SourceName) { "CashButtonLayout::onDashBoardStateChange { state: ${state.name} }" }
                    callbackCustomView?.onDashBoardStateChange(state)
                }

                override fun onSuccess(cashButtonLayout: CashButtonLayout?) {
                    LogTracer.i(SourceName) {
                        """
                            requestLaunchCustomView -> CashButtonLayout::onSuccess {
                            |   SDK-Type: ${CashButtonSetting.sdkLinkType.name},
                            |   isCashButton: ${CashButtonSetting.isCashButton}
                            }
                            """.trimMargin()
                    }
                    // Stored before the listener is told, so a later call finds the layout already
                    // present and does not start a second initialization.
                    customCashButtonLayout = cashButtonLayout
                    CashButtonSetting.cashButtonViewModel.setCashButtonLayout(cashButtonLayout)
                    // Binds the host view to the layout and forwards each coin update to the
                    // listener. The click listener set here replaces any consent-dialog listener
                    // that launchCustomView installed earlier.
                    customCashButtonLayout?.let { innerCashButton ->
                        innerCashButton.setCustomCashButton(customCashButtonView) { coin ->
                            callbackCustomView?.onCoinUpdate(coin)
                        }

                        callbackCustomView?.onSuccess(innerCashButton)
                        customCashButtonView?.setOnClickListener { showDashBoardOnClick(innerCashButton, it) }
                        if (execute) {
                            innerCashButton.showDashBoard()
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows a placeholder button when the server reports no consent. Tapping it opens the consent
     * dialog; confirming reads the placeholder's current position and hands it to
     * ConsentConfirmPosition, so the real button appears where the placeholder was. Denying
     * releases the placeholder without notifying any listener.
     */
    private fun requestLaunchDummyButton(activity: Activity, type: LaunchButtonType, option: ButtonOption) {
        LogTracer.i(SourceName) { "requestLaunchDummyButton -> option: $option" }
        // Set first so the placeholder uses the same overlay flag and start position the real
        // button would get.
        CashButtonBehavior.Options.setCashButtonOptions(option.useOverlay, option.startPositionX, option.startPositionY)
        DummyCashButtonContainer.create(activity, object : DummyCashButtonContainer.IDummyCashButtonAction {
            override fun onClicked(dummyContainer: DummyCashButtonContainer) {
                LogTracer.i(SourceName) { "DummyCashButtonContainer::onClicked" }
                val dialog = DialogUserInfoProvideConsent.create(
                    activity,
                    builder.channelingUser.userID,
                    object : DialogUserInfoProvideConsent.IDialogAction {
                        override fun onConfirm() {
                            LogTracer.i(SourceName, ConsentConfirmLog)
                            dummyContainer.getCashButtonPosition(ConsentConfirmPosition(type, this@ChannelingBuilder, activity, option))
                        }

                        override fun onDeny() {
                            LogTracer.i(SourceName, ConsentDenyLog)
                            DummyCashButtonContainer.release()
                        }
                    }
                )
                dialog.show()
            }
        })
    }

    companion object {

        private const val SourceName: String = "ChannelingBuilder"

        /**
         * Target of the custom view's click listener; opens the dashboard of the layout that was
         * bound when onSuccess ran.
         */
        private fun showDashBoardOnClick(innerCashButton: CashButtonLayout, view: View) {
            innerCashButton.showDashBoard()
        }

        /**
         * Shown when the custom view is tapped before consent exists. Confirming stores consent
         * locally and relaunches with execute=true, so the dashboard opens immediately; denying
         * reports failure through the custom-view listener.
         */
        private fun showConsentDialog(ownerActivity: Activity, channelingBuilder: ChannelingBuilder<*>, customCashButtonView: View?, clickedView: View?) {
            val dialog = DialogUserInfoProvideConsent.create(
                ownerActivity,
                channelingBuilder.builder.channelingUser.userID,
                object : DialogUserInfoProvideConsent.IDialogAction {
                    override fun onConfirm() {
                        PrefRepository.Account.allowUserInfoConsent = true
                        channelingBuilder.requestLaunchCustomView(ownerActivity, customCashButtonView, true)
                    }

                    override fun onDeny() {
                        // Passes a fixed Korean-language message here, rather than the string
                        // resource used for the other failures.
                        channelingBuilder.callbackCustomView?.onFailure("약관 동의가 필요합니다.")
                    }
                }
            )
            dialog.show()
        }

    }

    /**
     * Always initializes a new CashButtonLayout, without the reuse check of the custom-view path,
     * and passes the option's overlay flag and start position straight through. onSuccess forwards
     * the layout to the listener even when it is null.
     */
    internal fun requestLaunchButton(activity: Activity, option: ButtonOption) {
        LogTracer.i(SourceName) { "requestLaunchButton" }
        AppConstants.Setting.Channeling.launchChannelingType = LaunchChannelingType.DASHBOARD
        val startPositionX = option.startPositionX
        val startPositionY = option.startPositionY
        CashButtonLayout.init(activity, object : ICashButtonCallback {
            override fun onDashBoardStateChange(state: CashButtonLayout.State) {
                LogTracer.i(SourceName) { "CashButtonLayout::onDashBoardStateChange { state: ${state.name} }" }
                callbackButton?.onDashBoardStateChange(state)
            }

            override fun onSuccess(cashButtonLayout: CashButtonLayout?) {
                LogTracer.i(SourceName) {
                    """
                        requestLaunchButton -> CashButtonLayout::onSuccess {
                        |   SDK-Type: ${CashButtonSetting.sdkLinkType.name},
                        |   isCashButton: ${CashButtonSetting.isCashButton},
                        |   view: $cashButtonLayout
                        }
                        """.trimMargin()
                }
                CashButtonSetting.cashButtonViewModel.setCashButtonLayout(cashButtonLayout)
                callbackButton?.onSuccess(cashButtonLayout)
            }
        }, option.useOverlay, startPositionX = startPositionX, startPositionY = startPositionY)
    }

    /**
     * The option reaches the floating button only through the global FloatingButton settings
     * written here, because CashButtonConfig.show receives just the activity and the callback;
     * this is also the only path that uses the SCREEN type together with a button.
     */
    internal fun requestLaunchFloating(ownerActivity: Activity, option: ButtonOption) {
        LogTracer.i(SourceName) { "requestLaunchFloater" }
        AppConstants.Setting.Channeling.launchChannelingType = LaunchChannelingType.SCREEN
        AppConstants.Setting.FloatingButton.also {
            val startPositionX = option.startPositionX
            val startPositionY = option.startPositionY
            it.useOverlayButton = option.useOverlay
            it.startPositionX = startPositionX
            it.startPositionY = startPositionY
        }
        CashButtonConfig.show(ownerActivity, object : IButtonCallback {
            override fun onSuccess(cashButtonLayout: FloatingButtonLayout?) {
                LogTracer.i(SourceName) {
                    """
                    requestLaunchFloater -> CashButtonConfig.show::onSuccess {
                    |   sdkLinkType: ${CashButtonSetting.sdkLinkType.name},
                    |   isCashButton: ${CashButtonSetting.isCashButton}
                    }
                    """.trimMargin()
                }
                // A null layout becomes a failure carrying the common error message, unlike
                // requestLaunchButton, which forwards null to its listener.
                if (cashButtonLayout != null) {
                    callbackFloating?.onSuccess(cashButtonLayout)
                } else {
                    callbackFloating?.onFailure(ownerActivity.getString(R.string.zenrovel_string_message_error_common))
                }
            }
        })
    }

    /**
     * Asks CashButtonBehavior.Access for permission first. Inside its callback, inspection mode
     * takes priority: it opens InspectionActivity and still reports failure. Any provider other
     * than GUEST then opens CashMoreMainActivity, and a guest account fails.
     */
    internal fun requestLaunchView(activity: Activity, listener: ILaunchViewListener) {
        LogTracer.i(SourceName) { "requestLaunchActivity" }
        AppConstants.Setting.Channeling.launchChannelingType = LaunchChannelingType.SCREEN
        CashButtonBehavior.Access.requestPermitAccess(activity) {
            when {
                CashButtonSetting.inspecting -> {
                    InspectionActivity.start(activity)
                    listener.onFailure()
                }
                PrefRepository.Account.providerType != UserProviderType.GUEST -> {
                    LogTracer.i(SourceName) {
                        """
                        requestLaunchActivity -> CashMoreMainActivity.start {
                        |   SDK-Type: ${CashButtonSetting.sdkLinkType.name},
                        |   isCashButton: ${CashButtonSetting.isCashButton}
                        }
                        """.trimMargin()
                    }
                    CashMoreMainActivity.start(
                        activity
                    )
                    listener.onSuccess()
                }
                else -> {
                    LogTracer.i(SourceName) { "requestLaunchActivity::onFailure { providerType: ${PrefRepository.Account.providerType.name} }" }
                    listener.onFailure()
                }
            }
        }
    }

    /**
     * Queries the server for this user's consent. The first flag says whether the request
     * succeeded and the second whether the user agreed, so a network failure yields (false, false)
     * and callers must check isSuccess before reading isAgree. On agreement, a toast also shows
     * the time of agreement.
     */
    private fun requestConsentState(callback: (isSuccess: Boolean, isAgree: Boolean) -> Unit) {
        LogTracer.i(SourceName) { "requestConsentState" }
        ApiAccount.getUserConsentTerms(
            builder.channelingUser.userID,
            object : IEnvelopeCallback<ResGetUserConsentTerms> {
                override fun onSuccess(success: ResGetUserConsentTerms) {
                    LogTracer.i(SourceName) { "requestConsentState::success # ${success.rawValue} #" }
                    if (success.agreement) {
                        val message = context.getString(R.string.zenrovel_user_info_provide_consent_agreement_success_message)
                            .format(success.applyDateTime.toString("yy년 M월 d일 H시 m분"))
                        InnerToastView.show(context, message, true)
                    }
                    callback(true, success.agreement)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i(SourceName) { "requestConsentState::onFailure # $failure #" }
                    callback(false, false)
                }
            }
        )
    }

    /**
     * Delegates with a default ButtonOption.
     */
    fun launchButton(ownerActivity: Activity, launchCallback: ILaunchButtonListener) {
        this.launchButton(ownerActivity, ButtonOption(), launchCallback)
    }

    /**
     * The server is consulted only when the app requires consent and the local flag is still
     * false. For example, useUserConsent=true, a cached false and a server answer of no agreement
     * lead to a BUTTON-type placeholder; a cached true skips the network call entirely.
     */
    fun launchButton(ownerActivity: Activity, option: ButtonOption, launchCallback: ILaunchButtonListener) {
        this.callbackButton = launchCallback
        val useUserInfoConsent = AppConstants.Setting.AppInfo.useUserConsent
        val allowUserInfoConsent = PrefRepository.Account.allowUserInfoConsent
        LogTracer.i(SourceName) { "launchButton { useUserConsent: $useUserInfoConsent, allowUserInfoConsent: $allowUserInfoConsent }" }
        if (useUserInfoConsent && !allowUserInfoConsent) {
            LogTracer.i(SourceName) { "need check state from server" }
            requestConsentState { isSuccess, isAgree ->
                if (isSuccess) {
                    if (isAgree) {
                        // Caching the agreement here means later launches pass straight to the
                        // layout without another server request.
                        PrefRepository.Account.allowUserInfoConsent = true
                        requestLaunchButton(ownerActivity, option)
                    } else {
                        requestLaunchDummyButton(ownerActivity, LaunchButtonType.BUTTON, option)
                    }
                } else {
                    // A failed consent request reports failure only; no placeholder is shown.
                    this.callbackButton?.onFailure(ownerActivity.getString(R.string.zenrovel_string_message_error_common))
                }
            }
        } else {
            LogTracer.i(SourceName) { "pass check state from server" }
            requestLaunchButton(ownerActivity, option)
        }
    }

    fun launchFloating(ownerActivity: Activity, launchCallback: ILaunchFloatingListener) {
        this.launchFloating(ownerActivity, ButtonOption(), launchCallback)
    }

    /**
     * Same consent flow as launchButton, but the placeholder is created with the FLOATER type and
     * results go to the floating listener.
     */
    fun launchFloating(ownerActivity: Activity, option: ButtonOption, launchCallback: ILaunchFloatingListener) {
        this.callbackFloating = launchCallback
        val useUserInfoConsent = AppConstants.Setting.AppInfo.useUserConsent
        val allowUserInfoConsent = PrefRepository.Account.allowUserInfoConsent
        LogTracer.i(SourceName) { "launchFloater { useUserConsent: $useUserInfoConsent, allowUserInfoConsent: $allowUserInfoConsent }" }
        if (useUserInfoConsent && !allowUserInfoConsent) {
            LogTracer.i(SourceName) { "need check state from server" }
            requestConsentState { isSuccess, isAgree ->
                if (isSuccess) {
                    if (isAgree) {
                        PrefRepository.Account.allowUserInfoConsent = true
                        requestLaunchFloating(ownerActivity, option)
                    } else {
                        requestLaunchDummyButton(ownerActivity, LaunchButtonType.FLOATER, option)
                    }
                } else {
                    this.callbackFloating?.onFailure(ownerActivity.getString(R.string.zenrovel_string_message_error_common))
                }
            }
        } else {
            LogTracer.i(SourceName) { "pass check state from server" }
            requestLaunchFloating(ownerActivity, option)
        }
    }

    /**
     * Unlike the other launchers, this stores no listener field, and a server answer of no
     * agreement opens the consent dialog immediately instead of a placeholder. Confirming caches
     * consent and proceeds; a denial or a failed request calls onFailure.
     */
    fun launchView(ownerActivity: Activity, launchCallback: ILaunchViewListener) {
        //region [request user consent state from server]
        val useUserInfoConsent = AppConstants.Setting.AppInfo.useUserConsent
        val allowUserInfoConsent = PrefRepository.Account.allowUserInfoConsent
        if (useUserInfoConsent && !allowUserInfoConsent) {
            requestConsentState { isSuccess, isAgree ->
                if (isSuccess) {
                    if (isAgree) {
                        PrefRepository.Account.allowUserInfoConsent = true
                        requestLaunchView(ownerActivity, launchCallback)
                    } else {
                        DialogUserInfoProvideConsent.create(
                            ownerActivity,
                            builder.channelingUser.userID,
                            object : DialogUserInfoProvideConsent.IDialogAction {
                                override fun onConfirm() {
                                    LogTracer.i(SourceName, ConsentConfirmLog)
                                    PrefRepository.Account.allowUserInfoConsent = true
                                    requestLaunchView(ownerActivity, launchCallback)
                                }

                                override fun onDeny() {
                                    LogTracer.i(SourceName, ConsentDenyLog)
                                    launchCallback.onFailure()
                                }
                            }
                        ).show()
                    }
                } else {
                    launchCallback.onFailure()
                }
            }

        } else {
            requestLaunchView(ownerActivity, launchCallback)
        }
        //endregion
    }

    /**
     * Marks the SDK as using a custom button before any check. When the server reports no consent,
     * the view gets a fixed coin value and a click listener that opens the consent dialog. The
     * real layout is created only after the user confirms.
     */
    fun launchCustomView(ownerActivity: Activity, customCashButtonView: View?, launchCallback: ILaunchCustomViewListener) {
        CashButtonSetting.updateUseCustomCashButton(true)
        this.callbackCustomView = launchCallback
        val useUserInfoConsent = AppConstants.Setting.AppInfo.useUserConsent
        val allowUserInfoConsent = PrefRepository.Account.allowUserInfoConsent
        LogTracer.i(SourceName) { "launchCustomView { useUserConsent: $useUserInfoConsent, allowUserInfoConsent: $allowUserInfoConsent }" }
        if (useUserInfoConsent && !allowUserInfoConsent) {
            LogTracer.i(SourceName) { "need check state from server" }
            requestConsentState { isSuccess, isAgree ->
                if (isSuccess) {
                    if (isAgree) {
                        PrefRepository.Account.allowUserInfoConsent = true
                        requestLaunchCustomView(ownerActivity, customCashButtonView, false)
                    } else {
                        // Shows a fixed coin value on the host view, since no layout exists yet to
                        // supply one.
                        this.callbackCustomView?.onCoinUpdate("70")
                        customCashButtonView?.setOnClickListener {
                            showConsentDialog(ownerActivity, this, customCashButtonView, it)
                        }
                    }
                } else {
                    this.callbackCustomView?.onFailure(ownerActivity.getString(R.string.zenrovel_string_message_error_common))
                }
            }
        } else {
            LogTracer.i(SourceName) { "pass check state from server" }
            requestLaunchCustomView(ownerActivity, customCashButtonView, false)
        }
    }

    /**
     * Written to AppConstants by each request* method: DASHBOARD for the button and custom-view
     * paths, SCREEN for the floating and full-screen paths; NONE is never assigned in this file.
     */
    enum class LaunchChannelingType {
        NONE, SCREEN, DASHBOARD
    }

    /**
     * Result of Builder.build; each synchronization invokes exactly one of the two methods.
     */
    interface IBuilderCallback {
        fun onBuildCompleted(builder: Builder)
        fun onBuildFailed(message: String)
    }

    class Builder(
        private val context: Context,
        val channelingUser: ZenrovelUserData
    ) {

        /**
         * Null means the close-button option was never chosen, in which case the ChannelingBuilder
         * init leaves CashButtonSetting unchanged.
         */
        var allowCloseButton: Boolean? = null
            private set

        fun setUseMainCloseButton(value: Boolean): Builder {
            this.allowCloseButton = value
            return this
        }

        /**
         * Waits for app settings to synchronize, then accepts only an SDK link type other than
         * NONE and BUTTON. For example, a BUTTON configuration calls onBuildFailed with the
         * explanatory message, so no builder is handed back for a plain-button setup.
         */
        fun build(builderCallback: IBuilderCallback) {
            LogTracer.i(SourceName) { "build" }
            AppDataStore.AppSettings.synchronization {
                LogTracer.i(SourceName) { "AppSettings.synchronization" }
                when {
                    CashButtonSetting.sdkLinkType != SDKType.NONE && CashButtonSetting.sdkLinkType != SDKType.BUTTON -> {
                        builderCallback.onBuildCompleted(this)
                    }
                    else -> {
                        LogTracer.print { "Server setting is not 'CHANNELING' type, please check AppSetting(SDK TYPE)" }
                        builderCallback.onBuildFailed("Server setting is not 'CHANNELING' type, please check AppSetting(SDK TYPE)")
                    }
                }
            }
        }
    }
}
