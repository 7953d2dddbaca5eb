/*
 * Sets up the cash button SDK for one Application. The constructor registers the application with
 * CashButtonContextor and creates an InitBuilder.Builder from the app id, secret and test flag.
 * Each setter forwards one option to that builder and returns this, so calls can be chained. build
 * runs the inner builder through a callback, and on completion hands the finished builder to
 * InitConfig.buildTask before reporting success. Listener setters wrap the caller's listener in an
 * adapter that forwards each call unchanged, and two setters map public enums onto the inner enum
 * types.
 */
package com.zenrovel.cashbutton.product.button

import android.app.Activity
import android.app.Application
import androidx.annotation.DrawableRes
import com.zenrovel.cashbutton.product.button.config.InitConfig
import com.zenrovel.sdk.cashbutton.CashBoxConfig
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.CashButtonContextor
import com.zenrovel.sdk.cashbutton.CashButtonExchangeConfig
import com.zenrovel.sdk.cashbutton.ICashButtonLandingCallback
import com.zenrovel.sdk.cashbutton.ICashButtonSnoozeCallback
import com.zenrovel.sdk.cashbutton.ResourceConfig
import com.zenrovel.sdk.cashbutton.builder.InitBuilder
import com.zenrovel.sdk.cashbutton.core.entity.base.AppMarketType
import com.zenrovel.sdk.cashbutton.core.entity.base.PointThemeType
import com.zenrovel.sdk.cashbutton.launcher.entity.BuzzAdsPID
import com.zenrovel.sdk.cashbutton.launcher.entity.MarketType
import com.zenrovel.sdk.cashbutton.launcher.entity.PointType
import com.zenrovel.sdk.cashbutton.launcher.entity.ResourceEntity
import com.zenrovel.sdk.cashbutton.launcher.listener.ICashExchangeListener
import com.zenrovel.sdk.cashbutton.launcher.listener.ILandingListener

class CashButtonSDK(
    private val application: Application,
    private val appId: String? = null,
    private val appSecret: String? = null,
    private val isAppTestMode: Boolean = false,
) {

    /**
     * These overloads spell out the defaults of the primary constructor for Java callers, which
     * cannot use Kotlin default arguments. A missing id or secret becomes null, and test mode
     * becomes false.
     */
    constructor(application: Application) : this(application, null, null, false)
    constructor(application: Application, appId: String?) : this(application, appId, null, false)
    constructor(application: Application, appId: String?, appSecret: String?) : this(application, appId, appSecret, false)

    companion object {
        @JvmStatic
        fun actionSuggestion(activity: Activity) {
            CashButtonConfig.actionSuggestion(activity)
        }

        @JvmStatic
        fun getCashButtonState() {
            CashButtonConfig.getCashButtonState()
        }

        @JvmStatic
        fun showCashButtonSnoozePopup(activity: Activity, callback: ICashButtonSnoozeCallback) {
            CashButtonConfig.showCashButtonSnoozePopup(activity, callback)
        }
    }

    /**
     * Receives the result of build. onFailure passes on the inner builder's reason string as it
     * is. onSuccess is called only after InitConfig.buildTask has returned.
     */
    interface IResultListener {
        fun onSuccess()
        fun onFailure(reason: String)
    }

    /**
     * Collects every option set through this class. It is created once in init and never replaced,
     * so all setters write to the same builder.
     */
    private val initBuilder: InitBuilder.Builder

    init {
        // Runs on every construction, before the builder is created.
        CashButtonContextor.init(context = application)

        this.initBuilder = InitBuilder.Builder(
            application = application,
            appId = appId,
            appSecret = appSecret,
            isAppTestMode = isAppTestMode,
        )
    }

    fun build(listener: IResultListener) {
        // On completion, InitConfig is built from the builder given to the callback, and buildTask
        // runs before onSuccess. If buildTask throws, the listener never hears onSuccess, and the
        // exception goes to whoever invoked the callback.
        this.initBuilder.build(object : InitBuilder.IBuilderCallback {
            override fun onBuildCompleted(builder: InitBuilder.Builder) {
                InitConfig(builder = builder).buildTask()
                listener.onSuccess()
            }

            override fun onBuildFailed(reason: String) {
                listener.onFailure(reason = reason)
            }
        })
    }

    /**
     * pid defaults to null, so setBuzzAdsPID() with no argument passes null to the builder
     * explicitly.
     */
    fun setBuzzAdsPID(pid: BuzzAdsPID? = null): CashButtonSDK {
        this.initBuilder.setBuzzAdsPID(pid = pid)
        return this
    }

    fun setCashBoxListener(listener: CashBoxConfig.IBoxListener): CashButtonSDK {
        // The caller's listener already has type CashBoxConfig.IBoxListener, yet it is wrapped.
        // The builder therefore holds a new forwarding object, which relays success and failure
        // unchanged, rather than the caller's instance.
        this.initBuilder.setCashBoxCallback(object : CashBoxConfig.IBoxListener {
            override fun onSuccess(success: Boolean) {
                listener.onSuccess(success)
            }

            override fun onFailure(reason: String) {
                listener.onFailure(reason)
            }
        })
        return this
    }

    fun setCashExchangeListener(listener: ICashExchangeListener): CashButtonSDK {
        // Adapts the public ICashExchangeListener to the inner IExchangeListener by forwarding
        // only the transaction id.
        this.initBuilder.setCashExchangeCallback(object : CashButtonExchangeConfig.IExchangeListener {
            override fun onRequestExchange(transactionID: String) {
                listener.onRequestExchange(transactionID = transactionID)
            }
        })
        return this
    }

    /**
     * Colour strings are passed on without any check here. The defaults are a white background and
     * black text.
     */
    fun setDashBoardGuideMessage(
        message: String,
        backgroundColor: String = "#ffffff",
        textColor: String = "#000000",
    ): CashButtonSDK {
        this.initBuilder.setDashBoardGuideMessage(
            message = message,
            backgroundColor = backgroundColor,
            textColor = textColor,
        )
        return this
    }

    /**
     * Java cannot see the defaults above, so these overloads fill them in. For example,
     * setDashBoardGuideMessage("Hi", "#eeeeee") reaches the three-argument version with textColor
     * "#000000".
     */
    fun setDashBoardGuideMessage(
        message: String,
        backgroundColor: String,
    ): CashButtonSDK {
        return this.setDashBoardGuideMessage(
            message = message,
            backgroundColor = backgroundColor,
            textColor = "#000000",
        )
    }

    fun setDashBoardGuideMessage(
        message: String,
    ): CashButtonSDK {
        return this.setDashBoardGuideMessage(
            message = message,
            backgroundColor = "#ffffff",
            textColor = "#000000",
        )
    }

    fun setInviteMessage(message: String): CashButtonSDK {
        this.initBuilder.setInviteMessage(message = message)
        return this
    }

    fun setLandingListener(listener: ILandingListener): CashButtonSDK {
        this.initBuilder.setLandingCallback(object : ICashButtonLandingCallback {
            override fun onLanding(landingCode: String) {
                listener.onLanding(landingCode = landingCode)
            }
        })
        return this
    }

    fun setMarketType(marketType: MarketType): CashButtonSDK {
        // This when is used as a value, so it must cover every MarketType. A new MarketType
        // constant will not compile until it is mapped here.
        val newMarketType = when (marketType) {
            MarketType.GooglePlayStore -> {
                AppMarketType.GooglePlayStore
            }

            MarketType.OneStore -> {
                AppMarketType.OneStore
            }
        }
        this.initBuilder.setMarketType(marketType = newMarketType)
        return this
    }

    fun setPointCustom(
        @DrawableRes imgPoint: Int,
        @DrawableRes imgBackground: Int,
        @DrawableRes imgMark: Int,
        name: String,
    ): CashButtonSDK {
        // All three resource ids are Int, so swapping arguments still compiles. imgPoint becomes
        // the stroke icon, imgBackground the fill icon and imgMark the mark icon.
        this.initBuilder.setPointThemeCustom(
            strokeIconResId = imgPoint,
            fillIconResId = imgBackground,
            markIconResId = imgMark,
            name = name
        )
        return this
    }

    /**
     * Sets only the mark icon and name, leaving the stroke and fill icons untouched.
     */
    fun setPointMark(@DrawableRes imgMark: Int, name: String): CashButtonSDK {
        this.initBuilder.setPointThemeMark(markIconResId = imgMark, name = name)
        return this
    }

    fun setPointType(pointType: PointType): CashButtonSDK {
        // Like the market mapping, this must cover every PointType to compile. POINT maps to
        // PointThemeType.POINT and MILEAGE to PointThemeType.MILEAGE.
        val newPointType = when (pointType) {
            PointType.POINT -> {
                PointThemeType.POINT
            }

            PointType.MILEAGE -> {
                PointThemeType.MILEAGE
            }
        }
        this.initBuilder.setPointThemeType(pointThemeType = newPointType)
        return this
    }

    fun setResourceListener(listener: ResourceConfig.IResourceListener): CashButtonSDK {
        // Wrapped in the same way as the cash box listener, with both onUpdate and onFailure
        // forwarded unchanged.
        this.initBuilder.setResourcesCallback(object : ResourceConfig.IResourceListener {
            override fun onUpdate(resource: ResourceEntity) {
                listener.onUpdate(resource = resource)
            }

            override fun onFailure(reason: String) {
                listener.onFailure(reason = reason)
            }
        })
        return this
    }

    fun setStoreLandingComment(comment: String): CashButtonSDK {
        this.initBuilder.setStoreLandingComment(comment = comment)
        return this
    }

    fun setUseDebug(useDebug: Boolean): CashButtonSDK {
        // The public flag useDebug is passed to the builder under the name allowDebug.
        this.initBuilder.setUseDebug(allowDebug = useDebug)
        return this
    }

    fun setUseWaveDrawable(useWaveDrawable: Boolean): CashButtonSDK {
        this.initBuilder.setUseWaveDrawable(allow = useWaveDrawable)
        return this
    }
}
