/*
 * Wraps one banner ad view from the AdPopcorn SSP library. The view is built and configured at
 * construction, loaded only when requestAD runs and the network initializer completes, and results
 * go to an ILinearADCallback. The SDK reports back through the IBannerEventCallbackListener
 * methods here: success hands the view itself to the callback, and failure reports whether the
 * error counts as blocked. After release the view is null and the weak context is cleared, so a
 * later request or success event reports failure instead of loading.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.ADNetworkInitializer
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.LinearADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.common.SSPNetworkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ADNetworkType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.igaworks.ssp.AdSize
import com.igaworks.ssp.BannerAnimType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener
import java.lang.ref.WeakReference

internal class LinearADLoader(
    private val context: Context,
    val appKey: String,
    val placementID: String,
    private val placementType: LinearADCoordinator.PlacementType,
    private val callback: ILinearADCallback,
    val adSize: AdSize = AdSize.BANNER_320x100,
) : IBannerEventCallbackListener, AdvertiseLoader {
    companion object {
        const val NAME = "LinearBanner#Loader"
    }

    private val weakContext = WeakReference(context)
    /**
     * The weak reference was filled with the context just above, so it returns that context here.
     * The listener is this loader, so the view's events arrive at the override methods below.
     */
    private var linearAD: AdPopcornSSPBannerAd? = AdPopcornSSPBannerAd(weakContext.get()).apply {
        this.setAutoBgColor(false)
        this.setPlacementId(placementID)
        this.setAdSize(adSize)
        this.setPlacementAppKey(appKey)
        this.setBannerAnimType(BannerAnimType.NONE)
        this.setRefreshTime(-1)
        this.setNetworkScheduleTimeout(8)
        this.setBannerEventCallbackListener(this@LinearADLoader)
        // Mediation extras apply only to INAPP placements. The age level is 1 when PrefRepository
        // records a verified account and 0 otherwise.
        if (placementType == LinearADCoordinator.PlacementType.INAPP) {
            @Suppress("SpellCheckingInspection")
            this.setMediationExtras(
                hashMapOf(
                    "MEZZO_IS_USED_BACKGROUND_CHECK" to false,
                    "MEZZO_AGE_LEVEL" to if (PrefRepository.Account.ageVerified) 1 else 0, // if already verified
                )
            )
        }
    }

    /**
     * After release the view is null, so the network id falls back to 0. Log lines written after
     * release still get a name from ADNetworkType.from.
     */
    fun getNetworkName(): String = ADNetworkType.from(this.linearAD?.currentNetwork ?: 0).name

    /**
     * Reads the view's displayed state rather than a flag kept by this loader; it is false once
     * the view is released.
     */
    val isLoaded: Boolean
        get() = this.linearAD?.isDisplayed ?: false

    override fun onPause() {
        LogTracer.i { "$NAME -> onPause { networkName: ${this.getNetworkName()} }" }
    }

    override fun onResume() {
        LogTracer.i { "$NAME -> onResume { networkName: ${this.getNetworkName()} }" }
    }

    override fun release() {
        LogTracer.i { "$NAME -> release { networkName: ${this.getNetworkName()} }" }
        // Order matters: the listener is detached before the view is stopped and dropped, so no
        // later event reaches this loader. If any step throws, the steps after it, including
        // nulling the view, are skipped and the error is only logged.
        try {
            AppConstants.Recycle.recursiveRecycle(this.linearAD)
            this.linearAD?.setBannerEventCallbackListener(null)
            this.linearAD?.removeAllViews()
            this.linearAD?.stopAd()
            this@LinearADLoader.linearAD = null
            this.weakContext.clear()
        } catch (e: Throwable) {
            LogTracer.e { "$NAME -> release::Exception # ".plus(e).plus(" #") }
        }
    }

    override fun requestAD() {
        val context = this.weakContext.get()
        // Also covers a loader that has already been released, since release clears the weak
        // reference.
        if (context == null) {
            this.callback.onLoadFailed(isBlocked = false)
            return
        }
        if (AppConstants.Device.getAllowAdsApiLevel().not()) {
            LogTracer.e { "$NAME -> requestLoad::fail { reason: 'apiLevelLimited' }" }
            this.callback.onLoadFailed(isBlocked = false)
            return
        }
        // Loading happens only in the initializer's completion block. The view is checked again
        // there because release may have nulled it before initialization finished.
        ADNetworkInitializer.initialize(context = context) {
            this.linearAD?.apply {
                LogTracer.i {
                    """
                        $NAME -> requestLoad::success {
                        |   appKey: ${this@LinearADLoader.appKey},
                        |   placementID: ${this@LinearADLoader.placementID},
                        |   networkName: ${this@LinearADLoader.getNetworkName()},
                        |   adSize: ${this@LinearADLoader.adSize}
                        }
                        """.trimIndent()
                }
                this.loadAd()
            } ?: let {
                LogTracer.i { "$NAME -> requestLoad::fail { loader: null, networkName: ${this@LinearADLoader.getNetworkName()} }" }
                this@LinearADLoader.callback.onLoadFailed(isBlocked = false)
            }
        }
    }

    /**
     * The view is handed to the callback before the private DNS setting is switched off.
     */
    override fun OnBannerAdReceiveSuccess() {
        this.linearAD?.let {
            callback.onLoadSuccess(it)
            AppConstants.Setting.Advertise.setUsePrivateDns(usePrivateDns = false)
            LogTracer.i { "$NAME -> OnBannerAdReceiveSuccess::success { networkName: ${this.getNetworkName()} }" }
        } ?: let {
            this.callback.onLoadFailed(isBlocked = false)
            LogTracer.i { "$NAME -> OnBannerAdReceiveSuccess::fail { loader: null, networkName: ${this.getNetworkName()} } " }
        }
    }

    override fun OnBannerAdReceiveFailed(code: SSPErrorCode?) {
        // A null code is still passed to isBlocked for the callback flag. The DNS setting below
        // changes only when a code is present.
        this.callback.onLoadFailed(isBlocked = SSPNetworkHelper.isBlocked(code = code))
        code?.let {
            AppConstants.Setting.Advertise.setUsePrivateDns(usePrivateDns = SSPNetworkHelper.isBlocked(code = it))
        }
        LogTracer.i {
            """
            $NAME -> OnBannerAdReceiveFailed {
            |   code: ${code?.errorCode},
            |   message: ${code?.errorMessage},
            |   networkName: ${this.getNetworkName()}
            }
            """.trimIndent()
        }
    }

    override fun OnBannerAdClicked() {
        LogTracer.i { "$NAME -> OnBannerAdClicked { networkName: ${this.getNetworkName()} }" }
    }
}
