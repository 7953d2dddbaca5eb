/*
 * Sets up the Kakao SDK, Koin, notification channels and the ad and reward SDKs when the process
 * starts, in that order. It then serves as a process-wide holder for one interstitial ad and one
 * shared progress dialog. Mobile Ads initialization calls back through AdInitListener into
 * loadInterstitialAd, which stores its result in interstitialAd. showProgress, showLoading,
 * updateLoadingMessage and dismissProgress all share the progressDialog field, so only one such
 * dialog is tracked at a time across activities.
 */
package kr.co.allabex.allabex

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zenrovel.cashbutton.product.button.CashButtonSDK
import com.zenrovel.sdk.cashbutton.launcher.entity.BuzzAdsPID
import com.zenrovel.sdk.cashbutton.launcher.entity.MarketType
import com.zenrovel.sdk.cashbutton.launcher.entity.PointType
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.SdkIdentifier
import com.kakao.sdk.common.model.ServerHosts
import com.tnkfactory.ad.AdConfiguration
import kr.co.allabex.allabex.di.AppModules
import kr.co.allabex.allabex.utils.NotificationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

/**
 * Application extended class.
 * 기능 : 앱 전체에서 사용가능한 변수, 기능들을 정의.
 *      (Global variables, static functions)
 */
class App : Application() {


    companion object {
        lateinit var instance: App
        var initialized = false

        /**
         * Renamed for the JVM because the getter of instance already takes the JVM name
         * getInstance, so Java sees this method as app().
         */
        @JvmName("app") fun getInstance(): App = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any SDK setup so that code run later can reach the instance through the
        // companion.
        instance = this

        // Reads kakao_api_key from the manifest's application metadata. A missing bundle or key
        // gives null, and any lookup exception is logged and also gives null.
        val kakaoCi = try {
            val ai: ApplicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            bundle?.getString("kakao_api_key")
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // Kakao SDK 초기화
        val kakaoAppKey = kakaoCi ?: ""
        // For a key abc123 the scheme becomes abc123kakao.
        val kakaoCustomScheme = kakaoAppKey + "kakao"
        val kakaoHosts = ServerHosts()
        val kakaoApprovalType = ApprovalType()
        val kakaoSdkType = KakaoSdk.a_2.KOTLIN
        val kakaoSdkIdentifier = SdkIdentifier(0)
        // The SDK's static fields are assigned directly, before Koin starts, from the values
        // prepared above.
        KakaoSdk.b = kakaoHosts
        KakaoSdk.c = false
        KakaoSdk.d = kakaoApprovalType
        KakaoSdk.a = ApplicationContextInfo(
            this,
            kakaoAppKey,
            kakaoCustomScheme,
            kakaoSdkType,
            kakaoSdkIdentifier
        )
        KakaoSdk.e = false

        /**
         * 앱의 종속성을 제공할 모듈들을 선언합니다.
         * Koin을 사용하기 위한 기본 설정입니다.
         */
        startKoin {
            // Koin starts after the Kakao setup, with INFO logging, the application context, a
            // WorkManager factory backed by Koin, and the modules listed in AppModules.
            androidLogger(Level.INFO)
            androidContext(this@App)
            workManagerFactory()
            modules(AppModules.modules)
        }

        // Notification channels exist only from Android 8.0 (API 26) onward, so they are created
        // only on those versions; ids and names come from string resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Two channels are made with createChannel, and the seven below use
            // createChannelWithoutBadge.
            NotificationHelper.createChannel(
                this,
                R.string.noti_channel_id_1,
                R.string.noti_channel_name_1,
                true,
                NotificationManager.IMPORTANCE_HIGH,
                true
            )
            NotificationHelper.createChannel(
                this,
                R.string.noti_channel_id_2,
                R.string.noti_channel_name_2,
                false,
                NotificationManager.IMPORTANCE_HIGH,
                true
            )
            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_fraud_autosearch,
                R.string.noti_channel_name_fraud_autosearch,
                false,
                NotificationManager.IMPORTANCE_LOW
            )
            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_safecall_screen_toast,
                R.string.noti_channel_name_safecall_screen_toast,
                false,
                NotificationManager.IMPORTANCE_LOW
            )
            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_screen_toast,
                R.string.noti_channel_name_screen_toast,
                false,
                NotificationManager.IMPORTANCE_LOW
            )
            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_contact_search,
                R.string.noti_channel_name_contact_search,
                false,
                NotificationManager.IMPORTANCE_LOW
            )

            // This is the only badge-less channel created with IMPORTANCE_HIGH; the other six use
            // IMPORTANCE_LOW.
            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_fraud_autosearch_noti,
                R.string.noti_channel_name_fraud_autosearch_noti,
                true,
                NotificationManager.IMPORTANCE_HIGH
            )

            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_screenball,
                R.string.noti_channel_name_screenball,
                false,
                NotificationManager.IMPORTANCE_LOW
            )
            NotificationHelper.createChannelWithoutBadge(
                this,
                R.string.noti_channel_id_capture,
                R.string.noti_channel_name_capture,
                false,
                NotificationManager.IMPORTANCE_LOW
            )

        }


        // When initialization completes, AdInitListener calls loadInterstitialAd on this instance,
        // so the first ad request waits until the SDK is ready.
        MobileAds.initialize(this, AdInitListener(this))
        // Passes false as the COPPA setting to the Tnk ad SDK.
        AdConfiguration.setCOPPA(this, false)

        // Configures the CashButton SDK with the point type, the Play Store market, the dashboard
        // banner text and colours, and the ad placement ids; build then reports its outcome to
        // SdkResultListener.
        CashButtonSDK(this, "YOUR_CASHBUTTON_APP_ID", "YOUR_CASHBUTTON_APP_SECRET").also {
            it.setUseDebug(false)
            it.setPointType(PointType.POINT)
            it.setMarketType(MarketType.GooglePlayStore)
            it.setDashBoardGuideMessage(
                message = getString(R.string.avati_notice_banner),
                backgroundColor = resources.getString(R.color.blue),
                textColor = resources.getString(R.color.white)
            )
            it.setBuzzAdsPID(
                BuzzAdsPID(
                    offerwallPid = "YOUR_OFFERWALL_PID",
                    checkplayPid_Membership = "YOUR_MEMBERSHIP_PID",
                    checkplayPid_Click = "YOUR_CLICK_PID"
                )
            )
            it.build(SdkResultListener())
        }

        // Pangle is initialized last, with the launcher icon, multi-process support and debug
        // logging off, and setChildDirected(0); PangleInitCallback logs the outcome.
        PAGSdk.init(this, PAGConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .appIcon(R.mipmap.ic_launcher)
            .supportMultiProcess(false)
            .setChildDirected(0)
            .debugLog(false)
            .build(), PangleInitCallback())
    }


    /**
     * Null until a load succeeds. Each loadInterstitialAd result overwrites it, and a failed load
     * sets it back to null.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * getAppContext, appContext and context all return applicationContext. The JvmName annotations
     * keep their JVM names apart, because the property's default getter would also be named
     * getAppContext.
     */
    fun getAppContext(): Context {
        return applicationContext
    }
    val appContext: Context @JvmName("appContext") get() = applicationContext
    @JvmName("getContext") fun context(): Context = applicationContext

    /**
     * One dialog shared by the progress and loading methods; dismissProgress always clears it.
     */
    private var progressDialog: AppCompatDialog? = null
    /**
     * Starts an asynchronous load. The callbacks arrive later, so code that reads interstitialAd
     * right after calling this still sees the previous value.
     */
    fun loadInterstitialAd() {
        var adRequest = AdRequest.Builder().build()


        InterstitialAd.load(this,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Handle the error
                Timber.e(adError.message)

                interstitialAd = null
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Timber.d("Ad was loaded.")
                interstitialAd = ad
            }
        })

    }

    /**
     * Does nothing for a missing or finishing activity, or when the tracked dialog is already
     * showing. Otherwise it replaces the tracked dialog with a new transparent one using the
     * custom_progress_bar layout, cancellable as requested.
     */
    fun showProgress(activity: Activity?, cancelable: Boolean) {
        if (activity == null || activity!!.isFinishing) {
            return
        }

        if (progressDialog != null && progressDialog!!.isShowing) {

        } else {
            progressDialog = AppCompatDialog(activity, R.style.custom_dialog_bg_trans)

            progressDialog!!.setCancelable(cancelable)
            progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            progressDialog!!.setContentView(R.layout.custom_progress_bar)
            progressDialog!!.show()
        }
    }

    /**
     * Dismisses the tracked dialog if it is showing and logs an IllegalArgumentException from
     * dismiss. The finally block clears the field in every case, so the next show call builds a
     * fresh dialog.
     */
    fun dismissProgress() {

        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        } finally {
            progressDialog = null
        }

    }

    /**
     * If a dialog is already showing, it is reused: its message is updated and its animation
     * restarted. The callback and cancelable flag apply only when a new dialog is built.
     */
    fun showLoading(
        activity: Activity?,
        message: String?,
        cancelable: Boolean,
        callback: () -> Unit
    ) {
        if (activity == null || activity.isFinishing) {
            return
        }

        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                updateLoadingMessage(message)
            } else {

                progressDialog = AppCompatDialog(activity, R.style.custom_dialog)
                progressDialog?.setCancelable(cancelable)
                progressDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressDialog?.getWindow()
                    ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                progressDialog?.setContentView(R.layout.progress_loading)
                // The callback runs only when the user cancels the dialog, not when
                // dismissProgress dismisses it.
                progressDialog?.setOnCancelListener(CallbackCancelListener(callback))
                progressDialog?.show()

            }

            // Both a reused dialog and a new one reach this line. A missing view makes the !! or
            // the cast throw, and the Exception catch below logs it.
            val imageFrameLoading = progressDialog!!.findViewById<ImageView>(R.id.iv_frame_loading)!!

            val frameAnimation = imageFrameLoading.background as AnimationDrawable
            // Deferred with post so that start runs on a later pass of the UI thread, after the
            // just-shown dialog's view is attached.
            imageFrameLoading.post {
                frameAnimation.start()
            }

            val progressMessage =
                progressDialog?.findViewById<TextView>(R.id.tv_progress_message) as TextView
            // A null or empty message leaves the text already in the layout.
            if (!TextUtils.isEmpty(message)) {
                progressMessage.text = message
            }
        } catch (e: Exception) {
            Timber.e(e)
        } catch (e: OutOfMemoryError) {
            Timber.e(e)
            // Falls back to the plain progress layout of showProgress. If the dialog built above
            // is already showing, that call does nothing.
            showProgress(activity, cancelable)
        }

    }

    /**
     * Changes only the message of a dialog that is currently showing. Null or empty messages are
     * ignored, and lookup errors are logged rather than thrown.
     */
    fun updateLoadingMessage(message: String?) {

        try {
            if (progressDialog == null || !progressDialog!!.isShowing) {
                return
            }

            val progressMessage =
                progressDialog?.findViewById<TextView>(R.id.tv_progress_message) as TextView
            if (!TextUtils.isEmpty(message)) {
                progressMessage.text = message
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
}
