/*
 * Collects SDK options in the nested Builder, resolves the app credentials, then pushes every
 * option into the SDK's global settings objects. Builder.build() takes the app id and secret from
 * the constructor, stored preferences or manifest meta-data and reports through IBuilderCallback,
 * leaving the resolved pair on the Builder. A concrete subclass of InitBuilder wraps that Builder
 * and supplies the three abstract screen values. buildTask() then copies everything into
 * CashButtonSetting and the other config objects and calls CashButtonSetting.onCreate last.
 * build() must complete before buildTask() unless the constructor already carries both
 * credentials.
 */
package com.zenrovel.sdk.cashbutton.builder

import android.app.Application
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import com.zenrovel.sdk.cashbutton.CashBoxConfig
import com.zenrovel.sdk.cashbutton.CashButtonContextor
import com.zenrovel.sdk.cashbutton.CashButtonExchangeConfig
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.CashScreenBehaviorBase
import com.zenrovel.sdk.cashbutton.ICashButtonLandingCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ResourceConfig
import com.zenrovel.sdk.cashbutton.core.advertise.ADNetworkInitializer
import com.zenrovel.sdk.cashbutton.core.entity.base.AppMarketType
import com.zenrovel.sdk.cashbutton.core.entity.base.PointThemeType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.launcher.entity.BuzzAdsPID
import com.zenrovel.sdk.cashbutton.support.CommonExtension.ifNullOrEmpty
import com.zenrovel.sdk.cashbutton.support.PlatformExtension.metaValueBoolean
import com.zenrovel.sdk.cashbutton.support.PlatformExtension.metaValueString
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

abstract class InitBuilder<T> constructor(
    private val builder: Builder,
) {

    companion object {
        /**
         * Delegates to CashButtonContextor; the context argument is not read.
         */
        fun isInitialized(context: Context): Boolean {
            return CashButtonContextor.isInitialized()
        }

        /**
         * A null context is ignored; otherwise ad networks are un-initialized through
         * ADNetworkInitializer.
         */
        fun release(context: Context?) {
            if (context != null) {
                ADNetworkInitializer.unInitialize(context)
            }
        }
    }

    init {
        LogTracer.i("InitBuilder") { "InitBuilder Created" }
    }

    /**
     * Receives the result of Builder.build(): onBuildCompleted gets the same Builder with
     * resolvedAppId and resolvedAppSecret already set, while onBuildFailed is called only when the
     * id or secret stays empty, and then nothing is resolved.
     */
    interface IBuilderCallback {
        fun onBuildCompleted(builder: Builder)
        fun onBuildFailed(message: String)
    }

    /**
     * Holds the dashboard guide text; the colors are hex strings passed unchanged to
     * CashButtonSetting, white background and black text by default.
     */
    data class DashBoardGuideMessage(
        val message: String,
        val backgroundColor: String = "#ffffff",
        val textColor: String = "#000000",
    )

    data class PointThemeMark(
        val markIconResId: Int,
        val name: String,
    )

    data class PointThemeCustom(
        val strokeIconResId: Int,
        val fillIconResId: Int,
        val markIconResId: Int,
        val name: String,
    )

    /**
     * Its defaults match those of Builder.setNotificationBarResourceIcon, so both paths give the
     * same icons when nothing is passed.
     */
    data class NotificationBarResource(
        val iconResId: Int = R.drawable.avtcb_vd_notify_app_name,
        val grayScaleIconResId: Int = R.drawable.cash_button_notify_small_icon,
    )

    /**
     * In buildTask() iconResId is passed as prockIconResourceId and rewardReadyIconResId as
     * bubbleIconResourceId.
     */
    data class PopIconResource(
        val iconResId: Int,
        val rewardReadyIconResId: Int,
    )

    /**
     * Copies the Builder's options into the global settings in a fixed order. Nullable options are
     * applied only when set, so an unset one leaves CashButtonSetting as it was. useDebug,
     * useDeveloper, buzzAdsPID, notificationImportance and usePublisher are always written, a null
     * buzzAdsPID included. onCreate runs after every update and takes resolvedAppId and
     * resolvedAppSecret, falling back to the constructor values; if both of a pair are null, the
     * !! throws NullPointerException.
     */
    fun buildTask() {
        // Repository 초기화
        PrefRepository.makeInstance(builder.application)
        // 디버깅 설정 업데이트
        CashButtonSetting.updateAllowDebug(isDebug = builder.useDebug)
        // 개발자 모드 업데이트
        CashButtonSetting.updateAllowDeveloper(isDebug = builder.useDeveloper)
        // API 환경 업데이트
        builder.apiEnvironment?.let { environment ->
            CashButtonSetting.updateApiEnvironment(apiName = environment)
        }
        // 버즈빌 PID 업데이트
        CashButtonSetting.updateBuzzAdsPID(buzzAdsPID = builder.buzzAdsPID)
        // 마켓 타입 업데이트
        builder.marketType?.let { marketType ->
            CashButtonSetting.updateAppMarketType(marketType = marketType)
        } ?: runCatching {
            // The manifest "zenrovel_market" is read only when no market type was set on the
            // Builder. An empty value is skipped. runCatching swallows errors from reading it or
            // from AppMarketType.from.
            builder.application.metaValueString("zenrovel_market", "").takeIf { it.isNotEmpty() }?.let {
                CashButtonSetting.updateAppMarketType(AppMarketType.from(it))
            }
        }
        // 스토어 랜딩 문구 업데이트
        builder.storeLandingComment?.let { storeLandingComment ->
            CashButtonSetting.updateStoreLandingComment(comment = storeLandingComment)
        }
        // 친구 초대 메시지 업데이트
        builder.inviteMessage?.let { inviteMessage ->
            CashButtonSetting.updateInviteMessage(message = inviteMessage)
        }
        // 대시보드 안내 메시지 업데이트
        builder.dashboardMessage?.let { dashBoardGuideMessage ->
            CashButtonSetting.updateDashBoardGuideMessage(
                message = dashBoardGuideMessage.message,
                backgroundColor = dashBoardGuideMessage.backgroundColor,
                textColor = dashBoardGuideMessage.textColor,
            )
        }
        // 알림 바 아이콘/앱명 업데이트
        builder.notificationBarResource?.let { notificationBarResource ->
            CashButtonSetting.updateNotificationBarResourceIcon(
                appNotificationIconResID = notificationBarResource.iconResId,
                appNotificationGrayScaleIconResID = notificationBarResource.grayScaleIconResId
            )
        }
        // 알림바 중요도 업데이트
        CashButtonSetting.updateNotificationImportance(
            importance = builder.notificationImportance
        )
        // Pop Icon 아이콘 업데이트
        builder.popIconResource?.let { popIconResource ->
            CashButtonSetting.updatePopIconResource(
                prockIconResourceId = popIconResource.iconResId,
                bubbleIconResourceId = popIconResource.rewardReadyIconResId
            )
        }
        // 포인트 테마 타입 업데이트(시스템 제공 테마 타입을 선택)
        builder.pointThemeType?.let { themeType ->
            LogTracer.i("InitBuilder") { "set point theme: $themeType" }
            // Applied before pointThemeMark and pointThemeCustom below, so when several are set
            // all three calls reach CashButtonSetting in that order.
            CashButtonSetting.updatePointTheme(type = themeType)
        }
        // 포인트 테마 마크 수동 업데이트
        builder.pointThemeMark?.let { pointThemeMark ->
            CashButtonSetting.updatePointThemeMark(
                resId = pointThemeMark.markIconResId,
                name = pointThemeMark.name
            )
        }
        // 포인트 테마 사용자 지정 업데이트
        builder.pointThemeCustom?.let { pointThemeCustom ->
            CashButtonSetting.updatePointThemeCustom(
                strokeIconResId = pointThemeCustom.strokeIconResId,
                fillIconResId = pointThemeCustom.fillIconResId,
                markIconResId = pointThemeCustom.markIconResId,
                name = pointThemeCustom.name,
            )
        }
        // 리워드 교환 콜백
        builder.cashExchangeCallback?.let { callback ->
            // 리워드 교환 설정 업데이트
            CashButtonExchangeConfig.init(callback)
        }
        // 리워드 랜딩 콜백
        builder.landingCallback?.let { callback ->
            CashButtonSetting.updateLandingCallback(landingCallback = callback)
        }
        // 적립박스 콜백
        builder.cashBoxCallback?.let { callback ->
            // 적립박스 설정 업데이트
            CashBoxConfig.init(builder.application, callback)
        }
        // 리소스 콜백
        builder.resourceCallback?.let { callback ->
            // 리소스 설정 업데이트
            ResourceConfig.init(builder.application, callback)
        }
        // 캐시버튼 Wave 드로어블 업데이트
        builder.useWaveDrawable?.let { useWaveDrawable ->
            CashButtonSetting.updateUseCashButtonWaveDrawable(use = useWaveDrawable)
        }
        // 버튼 동작 설정 업데이트
        this.cashScreenBehavior?.let { cashScreenBehavior ->
            CashButtonSetting.updateCashScreenBehavior(behavior = cashScreenBehavior)
        }
        // 캐시스크린 유닛 아이디 업데이트
        if (!screenConfigUnitId.isNullOrEmpty()) {
            // screenConfigUnitId comes from the subclass; a null or empty id skips the update and
            // leaves the unit id in CashButtonSetting unchanged.
            CashButtonSetting.updateCashScreenUnitId(unitId = screenConfigUnitId!!)
        }
        // 버튼 Publisher MainUnit 사용여부 업데이트
        CashButtonSetting.updateUsePublisher(isUse = usePublisher)
        // 리워드 버튼 테스크 시작
        CashButtonSetting.onCreate(
            builder.application,
            (builder.resolvedAppId ?: builder.appId)!!,
            (builder.resolvedAppSecret ?: builder.appSecret)!!,
            builder.isAppTestMode
        )

    }

    /**
     * Supplied by each concrete subclass and read only in buildTask(); cashScreenBehavior is
     * applied only when non-null, usePublisher every time.
     */
    abstract val cashScreenBehavior: CashScreenBehaviorBase?
    abstract val screenConfigUnitId: String?
    abstract val usePublisher: Boolean

    class Builder @JvmOverloads constructor(
        val application: Application,
        val appId: String? = null,
        val appSecret: String? = null,
        val isAppTestMode: Boolean = false,
    ) {
        /**
         * Left null, buildTask() falls back to the manifest key zenrovel_market.
         */
        internal var marketType: AppMarketType? = null
        /**
         * Has no setter; build() fills it from the manifest key zenrovel_api when that is
         * non-empty.
         */
        internal var apiEnvironment: String? = null
        internal var useDebug = false
        internal var useDeveloper = false
        internal var buzzAdsPID: BuzzAdsPID? = null
        internal var storeLandingComment: String? = null
        internal var inviteMessage: String? = null
        internal var dashboardMessage: DashBoardGuideMessage? = null
        internal var useWaveDrawable: Boolean? = null
        internal var notificationBarResource: NotificationBarResource? = null
        /**
         * Always forwarded, so leaving it unset sends
         * NotificationManagerCompat.IMPORTANCE_DEFAULT.
         */
        internal var notificationImportance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT
        internal var popIconResource: PopIconResource? = null
        internal var pointThemeMark: PointThemeMark? = null
        internal var pointThemeType: PointThemeType? = null
        internal var pointThemeCustom: PointThemeCustom? = null
        internal var cashExchangeCallback: CashButtonExchangeConfig.IExchangeListener? = null
        internal var landingCallback: ICashButtonLandingCallback? = null
        internal var cashBoxCallback: CashBoxConfig.IBoxListener? = null
        internal var resourceCallback: ResourceConfig.IResourceListener? = null
        /**
         * Set only by a successful build(), just before onBuildCompleted; buildTask() prefers
         * these over the constructor values.
         */
        internal var resolvedAppId: String? = null
        internal var resolvedAppSecret: String? = null

        /**
         * Only resolves credentials and reports the result; applying the settings is left to
         * InitBuilder.buildTask().
         */
        fun build(builderCallback: IBuilderCallback) {
            // Repository 초기화
            PrefRepository.makeInstance(application)
            // API 환경
            runCatching {
                // An empty or missing "zenrovel_api" leaves apiEnvironment as it was. runCatching
                // swallows any failure reading the meta-data.
                this.application.metaValueString(key = "zenrovel_api", "").takeIf { it.isNotEmpty() }?.let {
                    apiEnvironment = it
                }
            }
            // 개발자 모드
            runCatching {
                // useDeveloper has no setter, so the manifest flag "zenrovel_mode_developer" is its
                // only source. If the read throws, it stays false.
                useDeveloper = this.application.metaValueBoolean(key = "zenrovel_mode_developer", false)
            }
            // 채널 아이디
            @Suppress("NAME_SHADOWING") val appId = appId ifNullOrEmpty {
                // Fallback chain: the constructor value when not null or empty, else the id stored
                // in PrefRepository.App.appID, else the manifest key zenrovel_appid, else an empty
                // string. Example: a null constructor appId and a stored id of "" give the
                // manifest value. makeInstance at the top of build() runs before this read.
                PrefRepository.App.appID.ifEmpty {
                    this.application.metaValueString(key = "zenrovel_appid", "")
                }
            }
            // 채널 시크릿 키
            @Suppress("NAME_SHADOWING") val appSecret = appSecret ifNullOrEmpty {
                // Same chain for the secret, using PrefRepository.App.appSecret and the manifest
                // key zenrovel_appsecret.
                PrefRepository.App.appSecret.ifEmpty {
                    this.application.metaValueString(key = "zenrovel_appsecret", "")
                }
            }
            // 필수항목 체크
            if (appId.isEmpty() || appSecret.isEmpty()) {
                // Either value still empty after every fallback ends the build here: onBuildFailed
                // is called, resolvedAppId and resolvedAppSecret stay unchanged, and
                // onBuildCompleted is never reached.
                LogTracer.e { "InitBuilder -> Button AppId or AppSecret is null " }
                builderCallback.onBuildFailed("Button AppId or AppSecret is null or empty(AppId & AppSecret must be not null !!)")
                return
            }
            // 완료 콜백 수행
            LogTracer.i("InitBuilder") {
                """
                                                                        
                build::onBuildCompleted ->
                |   appID: $appId,
                |   appSecret: ****,
                |   isAppTestMode: $isAppTestMode,
                |   buzzAdsPID: $buzzAdsPID,
                |   mainPID: ${buzzAdsPID?.mainPID}
                |   feedContentPID: ${buzzAdsPID?.feedContentPID}
                |   feedShoppingPID: ${buzzAdsPID?.feedShoppingPID}                                                 
                """.trimIndent()
            }
            // Stored before the callback so that buildTask(), reading this Builder during or after
            // onBuildCompleted, finds the resolved pair.
            resolvedAppId = appId
            resolvedAppSecret = appSecret
            builderCallback.onBuildCompleted(this)
        }

        /**
         * Passing null, the default, clears the PID; buildTask() still forwards the null.
         */
        fun setBuzzAdsPID(pid: BuzzAdsPID? = null): Builder {
            this.buzzAdsPID = pid
            return this
        }

        fun setCashBoxCallback(callback: CashBoxConfig.IBoxListener): Builder {
            this.cashBoxCallback = callback
            return this
        }

        fun setCashExchangeCallback(callback: CashButtonExchangeConfig.IExchangeListener): Builder {
            this.cashExchangeCallback = callback
            return this
        }

        @JvmOverloads
        fun setDashBoardGuideMessage(
            message: String,
            backgroundColor: String = "#ffffff",
            textColor: String = "#000000",
        ): Builder {
            this.dashboardMessage = DashBoardGuideMessage(
                message = message, backgroundColor = backgroundColor, textColor = textColor
            )
            return this
        }

        fun setInviteMessage(message: String): Builder {
            this.inviteMessage = message
            return this
        }

        fun setLandingCallback(callback: ICashButtonLandingCallback): Builder {
            this.landingCallback = callback
            return this
        }

        fun setMarketType(marketType: AppMarketType): Builder {
            this.marketType = marketType
            return this
        }

        /**
         * With no arguments it sets the same default icons as NotificationBarResource.
         */
        @JvmOverloads
        fun setNotificationBarResourceIcon(
            iconResId: Int = R.drawable.avtcb_vd_notify_app_name,
            grayScaleIconResId: Int = R.drawable.cash_button_notify_small_icon,
        ): Builder {
            this.notificationBarResource = NotificationBarResource(
                iconResId = iconResId, grayScaleIconResId = grayScaleIconResId
            )
            return this
        }

        /**
         * The value is stored without a range check and passed unchanged to
         * CashButtonSetting.updateNotificationImportance.
         */
        fun setNotificationImportance(importance: Int): Builder {
            this.notificationImportance = importance
            return this
        }

        /**
         * Sets all three drawables and the name at once; buildTask() applies it after any
         * pointThemeType and pointThemeMark.
         */
        fun setPointThemeCustom(
            @DrawableRes strokeIconResId: Int,
            @DrawableRes fillIconResId: Int,
            @DrawableRes markIconResId: Int,
            name: String,
        ): Builder {
            this.pointThemeCustom = PointThemeCustom(
                strokeIconResId = strokeIconResId,
                fillIconResId = fillIconResId,
                markIconResId = markIconResId,
                name = name,
            )
            return this
        }

        fun setPointThemeMark(@DrawableRes markIconResId: Int, name: String): Builder {
            this.pointThemeMark = PointThemeMark(
                markIconResId = markIconResId, name = name
            )
            return this
        }

        fun setPointThemeType(pointThemeType: PointThemeType): Builder {
            this.pointThemeType = pointThemeType
            return this
        }

        fun setPopIconResource(
            @DrawableRes resId: Int,
            @DrawableRes rewardReadyResId: Int,
        ): Builder {
            this.popIconResource = PopIconResource(
                iconResId = resId,
                rewardReadyIconResId = rewardReadyResId
            )
            return this
        }

        fun setResourcesCallback(callback: ResourceConfig.IResourceListener): Builder {
            this.resourceCallback = callback
            return this
        }

        fun setStoreLandingComment(comment: String): Builder {
            this.storeLandingComment = comment
            return this
        }

        /**
         * Only setter for useDebug; buildTask() forwards it every time, so false is written when
         * this is never called.
         */
        fun setUseDebug(allowDebug: Boolean): Builder {
            useDebug = allowDebug
            return this
        }

        /**
         * Stored as a nullable Boolean so that an unset value skips
         * updateUseCashButtonWaveDrawable, while an explicit false is still sent.
         */
        fun setUseWaveDrawable(allow: Boolean): Builder {
            this.useWaveDrawable = allow
            return this
        }
    }
}
