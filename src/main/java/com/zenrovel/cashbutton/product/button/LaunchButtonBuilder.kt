/*
 * Builds a button launcher in two steps. Builder wraps a CashButtonBuilder.Builder made from a
 * context. Its build runs that inner builder and, on completion, wraps the result in
 * LaunchButtonConfig and passes a new LaunchButtonBuilder to onSuccess. The constructor is
 * private, so instances come only through this path. The launchButton overloads fill in defaults
 * and funnel into the full overload, while launchCustomView goes straight to the config.
 */
package com.zenrovel.cashbutton.product.button

import android.app.Activity
import android.content.Context
import android.view.View
import com.zenrovel.cashbutton.product.button.config.LaunchButtonConfig
import com.zenrovel.sdk.cashbutton.builder.CashButtonBuilder
import com.zenrovel.sdk.cashbutton.launcher.entity.ButtonOption
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchButtonListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchCustomViewListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Holds the config built from the completed inner builder, and every launch call delegates to it.
 */
class LaunchButtonBuilder private constructor(private val launchButtonConfig: LaunchButtonConfig) {

    companion object {
        private const val SourceName: String = "LaunchButtonBuilder"
    }

    interface IBuilderListener {
        fun onSuccess(launchButtonBuilder: LaunchButtonBuilder)
        fun onFailure(reason: String)
    }

    class Builder(private val context: Context) {

        /**
         * Created as soon as Builder is constructed, and each build call on this Builder reuses
         * the same inner builder.
         */
        private val innerBuilder = CashButtonBuilder.Builder(context = context)

        fun build(listener: IBuilderListener) {
            this.innerBuilder.build(object : CashButtonBuilder.IBuilderCallback {
                override fun onBuildCompleted(builder: CashButtonBuilder.Builder) {
                    listener.onSuccess(
                        launchButtonBuilder = LaunchButtonBuilder(
                            launchButtonConfig = LaunchButtonConfig(
                                builder = builder
                            )
                        )
                    )
                }

                override fun onBuildFailed(reason: String) {
                    listener.onFailure(reason = reason)
                }
            })
        }
    }

    init {
        // Logs each instance creation. The message is passed as a lambda, so LogTracer decides
        // whether to evaluate it.
        LogTracer.i(source = SourceName, message = { "Created" })
    }

    fun launchButton(ownerActivity: Activity, listener: ILaunchButtonListener) {
        // Defaults to no background and a fresh ButtonOption for each call.
        this.launchButton(ownerActivity = ownerActivity, withBackground = false, option = ButtonOption(), listener = listener)
    }

    /**
     * launchView may be null and is passed to the config as it is.
     */
    fun launchCustomView(ownerActivity: Activity, launchView: View?, listener: ILaunchCustomViewListener) {
        this.launchButtonConfig.launchCustomView(
            ownerActivity = ownerActivity,
            view = launchView,
            launchCallback = listener
        )
    }

    fun launchButton(ownerActivity: Activity, withBackground: Boolean, listener: ILaunchButtonListener) {
        this.launchButton(
            ownerActivity = ownerActivity,
            withBackground = withBackground,
            option = ButtonOption(),
            listener = listener
        )
    }

    fun launchButton(
        ownerActivity: Activity, withBackground: Boolean, option: ButtonOption,
        listener: ILaunchButtonListener,
    ) {
        // withBackground is passed as the config's floating argument, so true here means floating
        // = true.
        this.launchButtonConfig.launchButton(
            ownerActivity = ownerActivity,
            floating = withBackground,
            option = option,
            launchCallback = listener
        )
    }
}
