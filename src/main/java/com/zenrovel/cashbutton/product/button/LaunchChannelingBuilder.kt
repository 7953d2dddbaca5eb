/*
 * Builds a channeling launcher in two steps, tied to one user. At construction, Builder copies the
 * ChannelingUser into ZenrovelUserData and gives it, with the context, to
 * ChannelingBuilder.Builder. setUseMainCloseButton forwards one option to the inner builder. build
 * creates LaunchChannelingConfig from the Builder's own context and the completed inner builder,
 * then passes a new LaunchChannelingBuilder to onSuccess. The result offers button, custom view,
 * floating and view launches, each delegating to that config. The short overloads supply a fresh
 * default ButtonOption.
 */
package com.zenrovel.cashbutton.product.button

import android.app.Activity
import android.content.Context
import android.view.View
import com.zenrovel.cashbutton.product.button.config.LaunchChannelingConfig
import com.zenrovel.sdk.cashbutton.builder.ChannelingBuilder
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData
import com.zenrovel.sdk.cashbutton.launcher.entity.ButtonOption
import com.zenrovel.sdk.cashbutton.launcher.entity.ChannelingUser
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchButtonListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchCustomViewListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchFloatingListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILaunchViewListener
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class LaunchChannelingBuilder private constructor(private val launchChannelingConfig: LaunchChannelingConfig) {

    companion object {
        private const val SourceName: String = "LaunchChannelingBuilder"
    }

    interface IBuilderListener {
        fun onSuccess(launchChannelingBuilder: LaunchChannelingBuilder)
        fun onFailure(reason: String)
    }

    /**
     * ChannelingUser fields are read once, when this Builder is constructed. They are copied into
     * ZenrovelUserData, and nickname is stored under nickName.
     */
    class Builder(private val context: Context, private val channelingUser: ChannelingUser) {

        private val innerBuilder = ChannelingBuilder.Builder(
            context = context,
            channelingUser = ZenrovelUserData(
                userID = channelingUser.userID,
                phoneNumber = channelingUser.phoneNumber,
                nickName = channelingUser.nickname,
                email = channelingUser.email,
                gender = channelingUser.gender,
                birthYear = channelingUser.birthYear,
            )
        )

        /**
         * Returns this Builder so the option can be chained before build. The value is stored on
         * the inner builder that build later uses.
         */
        fun setUseMainCloseButton(useMainCloseButton: Boolean): LaunchChannelingBuilder.Builder {
            this.innerBuilder.setUseMainCloseButton(value = useMainCloseButton)
            return this
        }

        fun build(listener: IBuilderListener) {
            this.innerBuilder.build(object : ChannelingBuilder.IBuilderCallback {
                // The context handed to LaunchChannelingConfig is the one given to this Builder,
                // not one taken from the callback's builder.
                override fun onBuildCompleted(builder: ChannelingBuilder.Builder) {
                    listener.onSuccess(
                        launchChannelingBuilder = LaunchChannelingBuilder(
                            launchChannelingConfig = LaunchChannelingConfig(
                                context = context,
                                builder = builder,
                            )
                        )
                    )
                }

                // Passes the inner builder's reason on as it is, and no LaunchChannelingBuilder is
                // created.
                override fun onBuildFailed(reason: String) {
                    listener.onFailure(reason = reason)
                }
            })
        }
    }

    init {
        // Logs each instance creation through a lambda message, as LaunchButtonBuilder does.
        LogTracer.i(source = SourceName, message = { "Created" })
    }

    fun launchButton(ownerActivity: Activity, listener: ILaunchButtonListener) {
        // Uses a new default ButtonOption for each call.
        this.launchButton(ownerActivity = ownerActivity, option = ButtonOption(), listener = listener)
    }

    fun launchButton(ownerActivity: Activity, option: ButtonOption, listener: ILaunchButtonListener) {
        this.launchChannelingConfig.launchButton(
            ownerActivity = ownerActivity,
            option = option,
            launchCallback = listener
        )
    }

    fun launchCustomView(ownerActivity: Activity, launchView: View?, listener: ILaunchCustomViewListener) {
        // The parameter is renamed to customCashButtonView for the config, and a null view is
        // passed through as it is.
        this.launchChannelingConfig.launchCustomView(ownerActivity = ownerActivity, customCashButtonView = launchView, launchCallback = listener)
    }

    fun launchFloating(ownerActivity: Activity, listener: ILaunchFloatingListener) {
        // Fills in a new default ButtonOption, like the short launchButton overload.
        this.launchFloating(ownerActivity = ownerActivity, option = ButtonOption(), listener = listener)
    }

    fun launchFloating(ownerActivity: Activity, option: ButtonOption, listener: ILaunchFloatingListener) {
        launchChannelingConfig.launchFloating(ownerActivity = ownerActivity, option = option, launchCallback = listener)
    }

    /**
     * Unlike the other launch modes, launchView takes no ButtonOption and passes only the activity
     * and callback.
     */
    fun launchView(ownerActivity: Activity, listener: ILaunchViewListener) {
        this.launchChannelingConfig.launchView(ownerActivity = ownerActivity, launchCallback = listener)
    }
}
