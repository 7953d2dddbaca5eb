/*
 * Checks whether server-side settings allow a cash button and then puts the button or a
 * caller-supplied view on screen in a host activity. The nested Builder synchronizes app settings
 * and reports through IBuilderCallback whether the configured SDK type is BUTTON; the outer class
 * is constructed from a Builder. After that, launchButton and launchCustomView each call
 * CashButtonLayout.init and, on success, store the resulting layout in the shared
 * CashButtonSetting view model before telling the caller's listener. launchCustomView also keeps
 * its layout in a field, so later calls skip creating another one.
 */
package com.zenrovel.sdk.cashbutton.builder

import android.app.Activity
import android.content.Context
import android.view.View
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.SDKType
import com.zenrovel.sdk.cashbutton.launcher.entity.ButtonOption
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchButtonListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchCustomViewListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

abstract class CashButtonBuilder<T> internal constructor(private val builder: Builder) {

    internal class Builder(private val context: Context) {

        /**
         * The type check runs inside the synchronization callback, so it reads settings as they
         * stand after sync, and each time that callback runs it calls exactly one of onBuildFailed
         * or onBuildCompleted.
         */
        fun build(builderCallback: IBuilderCallback) {
            LogTracer.i(SourceName) { "build" }
            AppDataStore.AppSettings.synchronization {
                // Any type other than BUTTON fails the build with this message and returns early,
                // so onBuildCompleted is not reached.
                if (CashButtonSetting.sdkLinkType != SDKType.BUTTON) {
                    val message = "Server setting is not 'BUTTON' type, please check AppSetting(SDK TYPE)"
                    LogTracer.print { message }
                    builderCallback.onBuildFailed(message)
                    return@synchronization
                }
                LogTracer.i(SourceName) { "AppSettings.synchronization" }
                builderCallback.onBuildCompleted(this@Builder)
            }
        }
    }

    internal interface IBuilderCallback {
        fun onBuildCompleted(builder: Builder)
        fun onBuildFailed(message: String)
    }

    init {
        LogTracer.i(SourceName) { "CashButtonBuilder Created" }
    }

    companion object {
        private const val SourceName = "CashButtonBuilder"
    }

    /**
     * Set by launchCustomView's success callback. While it is non-null, later launchCustomView
     * calls skip init and do not bind a new view or listener.
     */
    internal var customCashButtonLayout: CashButtonLayout? = null

    /**
     * Launches a non-floating button with a default ButtonOption.
     */
    fun launchButton(ownerActivity: Activity, launchCallback: ILaunchButtonListener) {
        this.launchButton(ownerActivity, false, ButtonOption(), launchCallback)
    }

    fun launchButton(
        ownerActivity: Activity,
        floating: Boolean,
        launchCallback: ILaunchButtonListener
    ) {
        this.launchButton(ownerActivity, floating, ButtonOption(), launchCallback)
    }

    /**
     * Overlay use and the start coordinates come from option, while floating is passed separately
     * to init.
     */
    fun launchButton(
        ownerActivity: Activity,
        floating: Boolean = false,
        option: ButtonOption = ButtonOption(),
        launchCallback: ILaunchButtonListener
    ) {
        LogTracer.i(SourceName) { "launchButton" }
        val useOverlay: Boolean = option.useOverlay
        val startPositionX: Float = option.startPositionX
        val startPositionY: Float = option.startPositionY
        CashButtonLayout.init(
            ownerActivity, object : ICashButtonCallback {
                override fun onDashBoardStateChange(state: CashButtonLayout.State) {
                    LogTracer.i(SourceName) { "CashButtonLayout::onDashBoardStateChange { state: ${state.name} }" }
                    launchCallback.onDashBoardStateChange(state)
                }

                override fun onSuccess(layout: CashButtonLayout?) {
                    LogTracer.i(SourceName) { "CashButtonLayout::onSuccess" }
                    // The layout goes into the shared view model before the listener hears of it,
                    // and it may be null.
                    CashButtonSetting.cashButtonViewModel.cashButtonLayout = layout
                    launchCallback.onSuccess(layout)
                }
            },
            useOverlay = useOverlay,
            floating = floating,
            startPositionX = startPositionX,
            startPositionY = startPositionY
        )
    }

    fun launchCustomView(
        ownerActivity: Activity,
        view: View?,
        launchCallback: ILaunchCustomViewListener
    ) {
        LogTracer.i(SourceName) { "launchCustomView" }
        // The custom flag is set on every call, even when a layout already exists and nothing else
        // happens.
        CashButtonSetting.updateUseCustomCashButton(true)
        if (customCashButtonLayout == null) {
            CashButtonLayout.init(
                ownerActivity, object : ICashButtonCallback {
                    // Dashboard state changes are only logged here and are not forwarded to
                    // launchCallback, unlike in launchButton.
                    override fun onDashBoardStateChange(state: CashButtonLayout.State) {
                        LogTracer.i(SourceName) { "launchCustomView -> CashButtonLayout::onDashBoardStateChange { state: ${state.name} }" }
                    }

                    override fun onSuccess(layout: CashButtonLayout?) {
                        LogTracer.i(SourceName) { "launchCustomView -> CashButtonLayout::onSuccess" }
                        customCashButtonLayout = layout
                        // If init reports a null layout, the field stays null and the listener's
                        // onSuccess is not called, so a later call tries init again.
                        customCashButtonLayout?.let { customCashButtonLayout ->
                            val onCoinUpdate: (coinText: String) -> Unit = { coinText ->
                                launchCallback.onCoinUpdate(coinText)
                            }
                            // Coin text updates from the layout reach the caller through
                            // onCoinUpdate.
                            customCashButtonLayout.setCustomCashButton(view, onCoinUpdate)
                            CashButtonSetting.cashButtonViewModel.cashButtonLayout =
                                customCashButtonLayout
                            launchCallback.onSuccess(customCashButtonLayout)
                            // With a null view no click listener is set. Otherwise a tap on the
                            // view opens the dashboard of this layout.
                            view?.setOnClickListener { clickedView ->
                                showDashBoardOnClick(customCashButtonLayout, clickedView)
                            }
                        }
                    }

                    // Opens the dashboard of the layout passed in.
                    private fun showDashBoardOnClick(layout: CashButtonLayout, view: View?) {
                        layout.showDashBoard()
                    }
                }
            )
        }
    }
}
