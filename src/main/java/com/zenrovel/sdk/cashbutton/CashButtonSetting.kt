/*
 * Holds the SDK-wide configuration as one singleton. A host app calls onCreate with its app id and
 * secret, and calls the update methods to change flags, callbacks, icons and themes. Most public
 * properties have private setters, so changes go through update methods that log each call.
 * Several values are read live from PrefRepository and fall back to in-memory defaults set by
 * onCreate. onCreate reads buzzAdsPID, screenUnitId and cashScreenBehavior, so those must be set
 * before it. The lateinit view models exist only after onCreate has run.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import com.zenrovel.sdk.cashbutton.builder.CashButtonLayoutViewModel
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.CashButtonLifecycleStore
import com.zenrovel.sdk.cashbutton.core.entity.LoginType
import com.zenrovel.sdk.cashbutton.core.entity.PartnerAppInfo
import com.zenrovel.sdk.cashbutton.core.entity.base.AppMarketType
import com.zenrovel.sdk.cashbutton.core.entity.base.PointThemeType
import com.zenrovel.sdk.cashbutton.core.entity.base.SDKType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelAppData
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.viewmodel.CashBoxViewModel
import com.zenrovel.sdk.cashbutton.core.viewmodel.ResourcesViewModel
import com.zenrovel.sdk.cashbutton.launcher.entity.BuzzAdsPID
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.facebook.ads.AdSettings

object CashButtonSetting {
    const val SourceName = "CashButtonSetting"

    const val SDK_NAME = "캐시버튼"
    const val versionCode = 304
    const val versionName = "3.0.4.304"

    /**
     * Combined with allowDeveloper in allowLogging; either flag alone turns logging on.
     */
    var allowDebug: Boolean = false
        private set
    var allowDeveloper: Boolean = false
        private set

    /**
     * Reset to false by clear(), which updateChannelingProfile calls when the partner user
     * changes.
     */
    var isPermitAccess: Boolean = false
        private set
    /**
     * Reset to false by clear() and by updateExternalAppData, so each new app data or partner
     * change needs verification again.
     */
    var loginVerified: Boolean = false
        private set
    /**
     * Changed only through setInspecting, which notifies Flower only when the value actually
     * flips.
     */
    var inspecting: Boolean = false
        private set
    /**
     * Has a public setter, so it can be set directly or through updateStoreLandingComment.
     */
    var cashButtonStoreLandingComment: String? = null
    var useCashButtonChannelingCloseButton: Boolean = false
        private set
    var useCashButtonWaveDrawable: Boolean = false
        private set
    var useCustomCashButton: Boolean = false
        private set
    var usePublisher: Boolean = false
        private set

    var isHaruWeatherApp: Boolean = false
    var inspectionSetting: InspectionSetting? = null
        private set
    var appApiName: String? = null
        private set
    var appMarketType: AppMarketType? = null
        private set

    /**
     * Stored by onCreate and passed to saveAppKey. isAppTestMode does not read this field; it
     * reads the persisted preference instead.
     */
    private var appTestModeEnabled: Boolean = false

    /**
     * onCreate passes this to saveAppKey, so updateBuzzAdsPID must run before onCreate for the
     * value to be included.
     */
    var buzzAdsPID: BuzzAdsPID? = null
        private set

    /**
     * onCreate starts the cash screen only when this is non-null and non-empty at that moment, so
     * updateCashScreenUnitId must be called first.
     */
    var screenUnitId: String? = null
        private set

    /**
     * Fallbacks for appID and appSecret, used only while the matching PrefRepository value is
     * empty.
     */
    private var defaultAppID = ""
    private var defaultAppSecret = ""

    /**
     * onCreate overwrites this with makePartnerAppInfo, so updatePartnerInfo only takes effect if
     * called after onCreate.
     */
    var partnerAppInfo: PartnerAppInfo = PartnerAppInfo()
        private set
    var cashButtonCallback: ICashButtonCallback? = null
    var cashButtonLandingCallback: ICashButtonLandingCallback? = null
        private set
    var cashButtonReleaseCallback: ICashButtonReleaseCallback? = null
    var cashButtonChannelingCallback: ICashButtonChannelingCallback? = null
    var channelingUserProfile: ZenrovelUserData? = null
        private set

    /**
     * Backing store for loginType. It keeps the value written even while the getter reports NONE
     * in button mode.
     */
    private var loginTypeValue: LoginType = LoginType.NONE

    var externalAppData: ZenrovelAppData = ZenrovelAppData()
        private set
    var loginStatus: FlowLogin.FlowLoginStatusType = FlowLogin.FlowLoginStatusType.LOGIN
        private set

    /**
     * Unlike the notification icons below, this one has no fallback, so 0 or a negative id is
     * stored as given.
     */
    @DrawableRes
    var appBarIconResID: Int = R.drawable.avtcb_vd_cashbutton_logo
    /**
     * Values of 0 or below restore the bundled default. For example, assigning 0 or -1 leaves
     * avtcb_vd_notify_app_name in place, while any positive id is kept.
     */
    var appNotificationIconResID: Int = R.drawable.avtcb_vd_notify_app_name
        set(value) {
            field = if (value <= 0) {
                R.drawable.avtcb_vd_notify_app_name
            } else {
                value
            }
        }
    /**
     * Same clamp as the icon above: ids of 0 or below fall back to cash_button_notify_small_icon.
     */
    var appNotificationGrayScaleIconResID: Int = R.drawable.cash_button_notify_small_icon
        set(value) {
            field = if (value <= 0) {
                R.drawable.cash_button_notify_small_icon
            } else {
                value
            }
        }
    /**
     * Any int is accepted without range checks. It starts at the platform's IMPORTANCE_DEFAULT.
     */
    var notificationImportance: Int = NotificationManager.IMPORTANCE_DEFAULT
        private set

    var socialLoginClickListener: View.OnClickListener? = null

    /**
     * Default no-op behavior used until updateCashScreenBehavior replaces it. screenAvailable is
     * false, so isOn is always false. initialize and checkCashScreenSession invoke their callbacks
     * at once, so the callback chain in onCreate still completes.
     */
    var cashScreenBehavior: CashScreenBehaviorBase = object : CashScreenBehaviorBase() {

        override val screenAvailable: Boolean = false
        override val screenUnitId: String = ""

        override fun isOn(): Boolean {
            return this.screenAvailable && PrefRepository.CashScreen.isOn
        }

        override fun initialize(application: Application, unitID: String, callback: (() -> Unit)) {
            LogTracer.i { "CashButtonSetting@initialize" }
            callback.invoke()
        }

        override fun startCashScreenService(context: Context) {
            LogTracer.i { "CashButtonSetting@startCashScreenService" }
        }

        override fun stopCashScreenService(context: Context) {
            LogTracer.i { "CashButtonSetting@stopCashScreenService" }
        }

        // Reports false to the caller without showing anything.
        override fun showOverlayPermissionGuideDialogIfNeeded(callback: ((Boolean) -> Unit)) {
            LogTracer.i { "CashButtonSetting@showOverlayPermissionGuideDialogIfNeeded" }
            callback.invoke(false)
        }

        override fun checkCashScreenSession(context: Context, callback: () -> Unit) {
            LogTracer.i { "CashButtonSetting@checkCashScreenSession" }
            callback.invoke()
        }

        override fun logoutCashScreen(context: Context) {
            LogTracer.i { "CashButtonSetting@logoutCashScreen" }
        }

        override fun launch(activity: Activity) {
            LogTracer.i { "CashButtonSetting@launch" }
        }

        // Still writes the preference even though isOn here ignores it because screenAvailable is
        // false.
        override fun setOn(value: Boolean) {
            PrefRepository.CashScreen.isOn = value
        }
    }
        private set

    /**
     * A non-empty stored id wins. For example, stored "" and default "abcdTEST" yields "abcdTEST",
     * while stored "xyz" yields "xyz".
     */
    val appID: String
        get() = PrefRepository.App.appID.ifEmpty { this.defaultAppID }
    val appSecret: String
        get() = PrefRepository.App.appSecret.ifEmpty { this.defaultAppSecret }

    /**
     * Assigned only in onCreate. Reading any of these three earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cashButtonViewModel: CashButtonLayoutViewModel
    internal lateinit var resourcesViewModel: ResourcesViewModel
    internal lateinit var cashBoxViewModel: CashBoxViewModel

    val allowLogging: Boolean
        get() = (this.allowDebug || this.allowDeveloper)

    /**
     * Reflects the persisted flag, which can differ from the isAppTestMode argument given to
     * onCreate.
     */
    val isAppTestMode: Boolean
        get() = PrefRepository.App.appTestMode

    /**
     * In button mode the answer comes from AppConstants; in other modes it comes from
     * AppDataStore.CashMore.
     */
    val allowCashUse: Boolean
        get() = if (this.isCashButton) {
            AppConstants.Setting.AppInfo.useCashButtonCashUse
        } else {
            AppDataStore.CashMore.useCashUse
        }

    /**
     * Returns null and logs a marker when CashButtonContextor has no context yet. Callers must
     * handle null.
     */
    val appContext: Context?
        get() {
            if (CashButtonContextor.applicationContext == null) {
                LogTracer.print { "### CashButtonContextor Context is Null ###" }
            }
            return CashButtonContextor.applicationContext
        }

    fun isInitialized(): Boolean {
        return CashButtonContextor.isInitialized()
    }

    /**
     * True only when initialized and the snooze expire date is exactly 0L. isInfinityMode is
     * logged but does not affect the result.
     */
    val cashButtonStatus: Boolean
        get() {
            LogTracer.i {
                """
                CashButtonSetting@cashButtonStatus {
                    isInitialized: ${this.isInitialized()},
                    snoozeExpire: ${PrefRepository.Snooze.snoozeExpireDate},
                    PrefRepository.Snooze.isInfinityMode: ${PrefRepository.Snooze.isInfinityMode}
                }   
                """.trimIndent()
            }
            return this.isInitialized() && PrefRepository.Snooze.snoozeExpireDate == 0L
        }

    val cashButtonUserID: String
        get() = AppConstants.Account.userID

    /**
     * In button mode the getter always returns NONE, but the setter still stores the value.
     * Switching sdkType later exposes whatever was last set.
     */
    var loginType: LoginType
        get() = if (this.isCashButton) {
            LoginType.NONE
        } else {
            loginTypeValue
        }
        set(value) {
            loginTypeValue = value
        }

    /**
     * True until a channeling profile is set. Passing null to updateChannelingProfile makes it
     * true again.
     */
    val useModifyProfile: Boolean
        get() = (this.channelingUserProfile == null)

    /**
     * Read from the persisted sdkType each time, so isCashButton and everything derived from it
     * can change without a restart.
     */
    val sdkLinkType: SDKType
        get() = SDKType.from(PrefRepository.AppInfo.sdkType)
    val isCashButton: Boolean
        get() = (this.sdkLinkType == SDKType.BUTTON)

    fun onCreate(application: Application, cashButtonAppId: String, cashButtonAppSecret: String, isAppTestMode: Boolean) {
        // Made first, because the other steps and the preference-backed getters rely on
        // PrefRepository.
        PrefRepository.makeInstance(application)

        // in test mode the last four characters of the app id are replaced by "TEST"
        if (isAppTestMode && cashButtonAppId.isNotEmpty()) {
            this.defaultAppID = "${cashButtonAppId.substring(0, cashButtonAppId.length - 4)}TEST"
        } else {
            this.defaultAppID = cashButtonAppId
        }
        // The secret is stored unchanged, whether test mode is on or off.
        this.defaultAppSecret = cashButtonAppSecret
        this.appTestModeEnabled = isAppTestMode
        // Built from the application. This replaces any partnerAppInfo set before onCreate.
        this.partnerAppInfo = CashButtonBehavior.makePartnerAppInfo(application)

        CashButtonBehavior.saveAppKey(
            defaultAppID = this.defaultAppID,
            defaultAppSecret = cashButtonAppSecret,
            appTestMode = this.appTestModeEnabled,
            buzzAdsPID = this.buzzAdsPID
        )

        // Each call to onCreate registers another CashButtonLifecycleStore instance.
        application.registerActivityLifecycleCallbacks(CashButtonLifecycleStore())

        // Initialization runs first, and the session check runs only inside its completion
        // callback. Both use the behavior and unit id set before onCreate.
        this.screenUnitId?.let { unitID ->
            if (unitID.isNotEmpty()) {
                this.cashScreenBehavior.initialize(application, unitID) {
                    this.cashScreenBehavior.checkCashScreenSession(application) {
                        LogTracer.i { "CashButtonSetting@onCreate::CashScreenBehavior.checkCashScreenSession 'finished'" }
                    }
                }
            }
        }

        // Registers fixed device identifiers with the Facebook Audience Network AdSettings as test
        // devices.
        AdSettings.addTestDevice("105f8148-b1ed-43cf-8325-fe469e11e1e2")
        AdSettings.addTestDevice("e08338ed-f416-44d0-86a3-5dfd6a6945be")

        // Created straight from the factory rather than through a ViewModelStore. They are held by
        // this object, not scoped to any owner, and a repeat call to onCreate replaces them.
        cashButtonViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(CashButtonLayoutViewModel::class.java)
        resourcesViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(ResourcesViewModel::class.java)
        cashBoxViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(CashBoxViewModel::class.java)
    }

    /**
     * Resets verification and access, then clears stored accounts. If PrefRepository has no
     * instance, the account clear is skipped by the safe call.
     */
    private fun clear() {
        LogTracer.i { "CashButtonSetting@clear" }
        this.updateLoginVerified(false)
        this.updateIsPermitAccess(false)
        PrefRepository.getInstance()?.clearAccounts()
    }

    /**
     * The login type is taken from the new data, and verification is reset before the data is
     * stored.
     */
    private fun setExternalAppData(externalAppData: ZenrovelAppData) {
        this.loginType = externalAppData.loginType
        this.setLoginVerified(false)
        this.externalAppData = externalAppData
    }

    /**
     * Flower.inspection runs only on a real change, so repeated calls with the same value do not
     * notify it again. The log line runs on every call.
     */
    private fun setInspecting(inspecting: Boolean) {
        if (this.inspecting != inspecting) {
            this.inspecting = inspecting
            Flower.inspection()
        }
        LogTracer.i { "CashButtonSetting@inspecting(${this.inspecting})" }
    }

    private fun setLoginVerified(loginVerified: Boolean) {
        this.loginVerified = loginVerified
        LogTracer.i { "CashButtonSetting@loginVerified(${this.loginVerified})" }
    }

    private fun setNotificationImportance(importance: Int) {
        this.notificationImportance = importance
        LogTracer.i { "CashButtonSetting@notificationImportance($importance)" }
    }

    fun updateAllowDebug(isDebug: Boolean) {
        LogTracer.i { "CashButtonSetting@updateAllowDebug { isDebug: $isDebug }" }
        this.allowDebug = isDebug
    }

    fun updateAllowDeveloper(isDebug: Boolean) {
        LogTracer.i { "CashButtonSetting@updateAllowDeveloper { isDebug: $isDebug }" }
        this.allowDeveloper = isDebug
    }

    /**
     * Omitting the argument sets appApiName back to null.
     */
    fun updateApiEnvironment(apiName: String? = null) {
        LogTracer.i { "CashButtonSetting@updateApiEnvironment { apiName: $apiName }" }
        this.appApiName = apiName
    }

    fun updateAppMarketType(marketType: AppMarketType) {
        LogTracer.i { "CashButtonSetting@updateAppMarketType { marketType: $marketType }" }
        this.appMarketType = marketType
    }

    fun updateAppbarIconResId(@DrawableRes appbarIconResId: Int) {
        LogTracer.i { "CashButtonSetting@updateAppbarIconResId" }
        this.appBarIconResID = appbarIconResId
    }

    /**
     * Takes effect in saveAppKey only when called before onCreate.
     */
    fun updateBuzzAdsPID(buzzAdsPID: BuzzAdsPID? = null) {
        LogTracer.i { "CashButtonSetting@updateBuzzAdsPID { buzzAdsPID: { $buzzAdsPID }" }
        this.buzzAdsPID = buzzAdsPID
    }

    fun updateCashButtonCallback(cashButtonCallback: ICashButtonCallback? = null) {
        LogTracer.i { "CashButtonSetting@updateCashButtonCallback" }
        this.cashButtonCallback = cashButtonCallback
    }

    fun updateCashButtonChannelingCallback(cashButtonCallback: ICashButtonChannelingCallback? = null) {
        LogTracer.i { "CashButtonSetting@updateCashButtonChannelingCallback" }
        this.cashButtonChannelingCallback = cashButtonCallback
    }

    fun updateCashButtonReleaseCallback(cashButtonCallback: ICashButtonReleaseCallback? = null) {
        LogTracer.i { "CashButtonSetting@updateCashButtonReleaseCallback" }
        this.cashButtonReleaseCallback = cashButtonCallback
    }

    /**
     * Replacing the behavior after onCreate does not re-run the initialization that onCreate
     * performed.
     */
    fun updateCashScreenBehavior(behavior: CashScreenBehaviorBase) {
        LogTracer.i { "CashButtonSetting@updateCashScreenBehavior" }
        this.cashScreenBehavior = behavior
    }

    /**
     * Call before onCreate; a later call is stored but does not start the cash screen.
     */
    fun updateCashScreenUnitId(unitId: String) {
        LogTracer.i { "CashButtonSetting@updateCashScreenUnitId { unitId: $unitId }" }
        this.screenUnitId = unitId
    }

    /**
     * A null profile sets LOGIN_TYPE3 and stores an empty user id, birth year "" and gender NONE.
     * Stored data is cleared only when both the old and new ids are non-empty and differ. For
     * example, stored "A" with new "B" clears first and then stores "B". Stored "A" with a null
     * profile does not clear and stores "".
     */
    fun updateChannelingProfile(profile: ZenrovelUserData?) {
        LogTracer.i { "CashButtonSetting@updateChannelingProfile { profile: $profile, loginType: ${profile?.loginType ?: LoginType.LOGIN_TYPE3} }" }
        this.loginType = profile?.loginType ?: LoginType.LOGIN_TYPE3

        val userId = profile?.userID ?: ""
        val birthYear = profile?.birthYear ?: ""
        val gender = profile?.gender ?: UserGenderType.NONE

        PrefRepository.Account.run {
            // The new values are written after clear(), so the incoming profile is kept even when
            // the old account is wiped.
            if ((userId.isNotEmpty() && this.partnerUserID.isNotEmpty()) && (userId != this.partnerUserID)) {
                this@CashButtonSetting.clear()
                LogTracer.e { "CashButtonSetting@updateChannelingProfile 'profile cleared(userId != partnerId)" }
            }
            this.partnerUserID = userId
            this.birthYear = birthYear
            this.gender = gender
        }
        // Setting a non-null profile makes useModifyProfile false.
        this.channelingUserProfile = profile
    }

    fun updateDashBoardGuideMessage(message: String, backgroundColor: String, textColor: String) {
        LogTracer.i { "CashButtonSetting@updateDashBoardGuideMessage { message: $message, backgroundColor: $backgroundColor, textColor: $textColor }" }
        CashButtonBehavior.DashBoard.saveDashBoardGuideMessage(message, backgroundColor, textColor)
    }

    fun updateExternalAppData(appData: ZenrovelAppData) {
        LogTracer.i { "CashButtonSetting@updateExternalAppData { appData: $appData }" }
        this.setExternalAppData(appData)
    }

    fun updateHaruWeatherApp(isHaruWeatherApp: Boolean) {
        LogTracer.i { "CashButtonSetting@updateHaruWeatherApp { isHaruWeatherApp: $isHaruWeatherApp }" }
        this.isHaruWeatherApp = isHaruWeatherApp
    }

    /**
     * setInspecting runs before inspectionSetting is replaced. Flower.inspection is therefore
     * triggered while the previous setting is still stored.
     */
    fun updateInspectingStatus(inspecting: Boolean, inspectionSetting: InspectionSetting?) {
        LogTracer.i { "CashButtonSetting@updateInspectingStatus { inspecting: $inspecting, inspectionSetting: $inspectionSetting }" }
        this.setInspecting(inspecting)
        this.inspectionSetting = inspectionSetting
    }

    fun updateInviteMessage(message: String) {
        LogTracer.i { "CashButtonSetting@updateInviteMessage { message: $message }" }
        PrefRepository.Invite.customMessage = message
    }

    fun updateIsPermitAccess(isPermit: Boolean) {
        LogTracer.i { "CashButtonSetting@updateIsPermitAccess { isPermit: $isPermit }" }
        this.isPermitAccess = isPermit
    }

    fun updateLandingCallback(landingCallback: ICashButtonLandingCallback?) {
        LogTracer.i { "CashButtonSetting@updateLandingCallback" }
        this.cashButtonLandingCallback = landingCallback
    }

    fun updateLoginStatus(status: FlowLogin.FlowLoginStatusType) {
        LogTracer.i { "CashButtonSetting@updateLoginStatus { FlowLoginStatusType: ${status.name}" }
        this.loginStatus = status
    }

    fun updateLoginVerified(isVerify: Boolean) {
        LogTracer.i { "CashButtonSetting@updateIsLoginVerified { isVerify: $isVerify }" }
        this.setLoginVerified(isVerify)
    }

    /**
     * Both assignments go through setters that clamp ids of 0 or below back to these defaults.
     */
    fun updateNotificationBarResourceIcon(appNotificationIconResID: Int = R.drawable.avtcb_vd_notify_app_name, appNotificationGrayScaleIconResID: Int = R.drawable.cash_button_notify_small_icon) {
        LogTracer.i { "CashButtonSetting@updateNotificationBarResourceIcon" }
        this.appNotificationIconResID = appNotificationIconResID
        this.appNotificationGrayScaleIconResID = appNotificationGrayScaleIconResID
    }

    fun updateNotificationImportance(importance: Int) {
        LogTracer.i { "CashButtonSetting@updateNotificationImportance { importance: $importance }" }
        this.setNotificationImportance(importance)
    }

    fun updatePartnerInfo(partner: PartnerAppInfo) {
        LogTracer.i { "CashButtonSetting@updatePartnerInfo { PartnerAppInfo: $partner }" }
        this.partnerAppInfo = partner
    }

    /**
     * POINT and MILEAGE save preset coin icons with a fixed name and set both pop icons to the
     * same drawable. Any other type changes nothing and leaves the current theme in place.
     */
    fun updatePointTheme(type: PointThemeType) {
        LogTracer.i { "CashButtonSetting@updatePointTheme { type: $type }" }
        when (type) {
            PointThemeType.POINT -> {
                CashButtonBehavior.Theme.savePointTheme(
                    strokeIconResId = R.drawable.avtcb_coin_stroke_unit,
                    fillIconResId = R.drawable.avtcb_coin_fill_unit,
                    markIconResId = R.drawable.avtcb_coin_mark_p_unit,
                    name = "포인트"
                )
                this.updatePopIconResource(R.drawable.avtcb_pop_bt_icon_p, R.drawable.avtcb_pop_bt_icon_p)
            }
            PointThemeType.MILEAGE -> {
                CashButtonBehavior.Theme.savePointTheme(
                    strokeIconResId = R.drawable.avtcb_coin_stroke_unit,
                    fillIconResId = R.drawable.avtcb_coin_fill_unit,
                    markIconResId = R.drawable.avtcb_coin_mark_m_unit,
                    name = "마일리지"
                )
                this.updatePopIconResource(R.drawable.avtcb_pop_bt_icon_m, R.drawable.avtcb_pop_bt_icon_m)
            }
            else -> {
            }
        }
    }

    /**
     * Saves all four values exactly as given, with no fallback for any of them.
     */
    fun updatePointThemeCustom(@DrawableRes strokeIconResId: Int, @DrawableRes fillIconResId: Int, @DrawableRes markIconResId: Int, name: String) {
        LogTracer.i { "CashButtonSetting@updatePointThemeCustom { name: $name }" }
        CashButtonBehavior.Theme.savePointTheme(strokeIconResId, fillIconResId, markIconResId, name)
    }

    /**
     * Keeps the stock stroke and fill coins and replaces only the mark icon and the name.
     */
    fun updatePointThemeMark(@DrawableRes resId: Int, name: String) {
        LogTracer.i { "CashButtonSetting@updatePointThemeMark { name: $name }" }
        CashButtonBehavior.Theme.savePointTheme(
            strokeIconResId = R.drawable.avtcb_coin_stroke_unit,
            fillIconResId = R.drawable.avtcb_coin_fill_unit,
            markIconResId = resId,
            name = name
        )
    }

    /**
     * Passes both ids to CashButtonBehavior.Pop without checking them.
     */
    fun updatePopIconResource(@DrawableRes prockIconResourceId: Int, @DrawableRes bubbleIconResourceId: Int) {
        LogTracer.i { "CashButtonSetting@updatePopIconResource" }
        CashButtonBehavior.Pop.savePopIconResource(prockIconResourceId, bubbleIconResourceId)
    }

    /**
     * Omitting the argument removes the listener by storing null.
     */
    fun updateSocialLoginClickListener(clickListener: View.OnClickListener? = null) {
        LogTracer.i { "CashButtonSetting@updateSocialLoginClickListener" }
        this.socialLoginClickListener = clickListener
    }

    fun updateStoreLandingComment(comment: String?) {
        LogTracer.i { "CashButtonSetting@updateStoreLandingComment { comment: $comment }" }
        this.cashButtonStoreLandingComment = comment
    }

    /**
     * Each flag in this group is stored only in memory, starts false, and can be changed only
     * through its update method.
     */
    fun updateUseCashButtonChannelingCloseButton(use: Boolean) {
        LogTracer.i { "CashButtonSetting@updateUseCashButtonChannelingCloseButton { use: $use }" }
        this.useCashButtonChannelingCloseButton = use
    }

    fun updateUseCashButtonWaveDrawable(use: Boolean) {
        LogTracer.i { "CashButtonSetting@updateUseCashButtonWaveDrawable { use: $use }" }
        this.useCashButtonWaveDrawable = use
    }

    fun updateUseCustomCashButton(use: Boolean) {
        LogTracer.i { "CashButtonSetting@updateUseCustomCashButton { use: $use }" }
        this.useCustomCashButton = use
    }

    fun updateUsePublisher(isUse: Boolean) {
        LogTracer.i { "CashButtonSetting@updateUsePublisher { use: $isUse }" }
        this.usePublisher = isUse
    }
}
