/*
 * Runs the ad flow around a reward box screen and decides, from per-box-type settings, which ads
 * to show while the box opens and when the screen closes. When the box opens, requestInterstitial
 * loads an interstitial into openAdQueue and then asks for a popup ad, and
 * loadingCompleteAnimation waits for the box animation to end before it shows the loaded
 * interstitial or calls setBoxViewCallback. When the screen closes, exitActivityAD loads a closing
 * ad into closeAdQueue and finishes the activity once that ad is done or fails. The owning
 * activity must forward onPause, onResume and onDestroy so the two queues and the popup
 * coordinator follow its lifecycle.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.animation.Animator
import android.app.Activity
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.IPopupADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.queue.ADQueue
import com.zenrovel.sdk.cashbutton.core.advertise.queue.ADQueueFactory
import com.zenrovel.sdk.cashbutton.core.advertise.queue.IADQueueCallback
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.entity.base.BoxViewType
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.support.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.boxAnimator.BoxAnimator

/**
 * adQueueType.first is the queue type used for the interstitial when the box opens, and
 * adQueueType.second is the one used by exitActivityAD when the screen closes.
 */
internal class BoxViewHelper(
    private val activity: Activity,
    internal val boxViewType: BoxViewType,
    internal val adQueueType: Pair<ADQueueFactory.ADQueueType, ADQueueFactory.ADQueueType>,
    private val popupADPlacementType: PopupADCoordinator.PlacementType,
    private val boxAnimator: BoxAnimator,
    private val loadingDialog: LoadingDialog?,
    private val popupADSuccessCallback: (adView: View, isFullScreen: Boolean) -> Unit,
    internal val setBoxViewCallback: () -> Unit
) {
    companion object {
        const val NAME = "BoxViewHelper"

        /**
         * These markers are added to the failure snackbar only when LogTracer.available is true,
         * so the user can tell which ad type failed.
         */
        const val MESSAGE_INTERSTITIAL_AD = "(I)"
        const val MESSAGE_POPUP_AD = "(P)"
    }

    /**
     * These three are kept as fields so that onPause, onResume and onDestroy can reach whichever
     * of them has been created; each stays null until its request method runs.
     */
    private var openAdQueue: ADQueue? = null
    private var closeAdQueue: ADQueue? = null
    private var popupADCoordinator: PopupADCoordinator? = null

    /**
     * errorCode 9999 selects the unknown-server text. Any other code, including the default 0,
     * selects the box-specific insufficient-ads text. Dismissing the snackbar through its action
     * leads to exit, so every ad failure that reaches this method closes the screen.
     */
    fun adOnFailed(errorCode: Int = 0, message: String) {
        val errorMessage = buildString {
            append(
                activity.getString(
                    if (errorCode == 9999) {
                        R.string.zenrovel_string_advertisement_is_unknown_server
                    } else {
                        isInsufficientMessageResID()
                    }
                )
            )
            // A space is always appended, even when the marker is left out because logging is off.
            append(" ${if (LogTracer.available) message else ""}")
        }
        activity.showSnackBar(errorMessage) {
            exit()
        }
    }

    /**
     * The loading dialog is dismissed before finish so it is not left attached to a finishing
     * activity.
     */
    private fun exit() {
        loadingDialog?.dismiss()
        activity.finish()
    }

    /**
     * When this is true, an ad failure does not end the screen. The flow moves on to the next step
     * (the popup ad, or the completion animation) instead of calling adOnFailed.
     */
    internal val passNoAD: Boolean
        get() = when (boxViewType) {
            BoxViewType.CASH_BOX -> AppConstants.Setting.CashBox.passNoAD
            BoxViewType.POP_POP_BOX -> AppConstants.Setting.PopPopBox.passNoAD
            BoxViewType.ATTENDANCE_BOX -> AppConstants.Setting.AttendanceBox.passNoAD
        }

    /**
     * These two flags are read from AppDataStore again on each access, so a synchronization
     * between calls can change which ads are requested.
     */
    private val showInterstitial: Boolean
        get() = when (boxViewType) {
            BoxViewType.CASH_BOX -> AppDataStore.CashBox.showInterstitial
            BoxViewType.POP_POP_BOX -> AppDataStore.PopPopBox.showInterstitial
            BoxViewType.ATTENDANCE_BOX -> AppDataStore.AttendanceBox.showInterstitial
        }

    private val showPopAD: Boolean
        get() = when (boxViewType) {
            BoxViewType.CASH_BOX -> AppDataStore.CashBox.showPopAD
            BoxViewType.POP_POP_BOX -> AppDataStore.PopPopBox.showPopAD
            BoxViewType.ATTENDANCE_BOX -> AppDataStore.AttendanceBox.showPopAD
        }

    private fun isInsufficientMessageResID(): Int {
        return when (boxViewType) {
            BoxViewType.CASH_BOX -> R.string.zenrovel_string_cash_box_advertisement_is_insufficient
            BoxViewType.POP_POP_BOX -> R.string.zenrovel_string_poppop_box_advertisement_is_insufficient
            BoxViewType.ATTENDANCE_BOX -> R.string.zenrovel_string_attendance_box_advertisement_is_insufficient
        }
    }

    /**
     * The chosen action runs only once the box's completion animation has ended. With a loader,
     * that loader's ad is shown, and the open queue's onComplete later calls setBoxViewCallback.
     * Without a loader, setBoxViewCallback runs directly.
     */
    private fun loadingCompleteAnimation(openADLoader: ADLoaderBase?) {
        boxAnimator.loadingCompletedAnimation(object : AnimatorEventCallback() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                LogTracer.i { "${NAME}(${boxViewType.name}) -> loadingCompleteAnimation -> onAnimationEnd -> openADLoader?.show()" }
                if (openADLoader != null) {
                    openADLoader.show()
                } else {
                    setBoxViewCallback.invoke()
                }
            }
        })
    }

    /**
     * openADLoader is the interstitial that is already loaded, if there is one. It is passed
     * through to the animation step so the interstitial appears only after the popup request has
     * settled. When popup ads are disabled, the flow goes straight to the animation.
     */
    fun requestPopupAdvertise(openADLoader: ADLoaderBase? = null) {
        if (showPopAD) {
            LogTracer.i { "${NAME}[POPUP]::request" }
            popupADCoordinator = PopupADCoordinator(
                activity = activity,
                placementType = popupADPlacementType,
                callback = object : IPopupADCoordinatorCallback {
                    override fun onFailure(isBlocked: Boolean) {
                        // If passNoAD is false, a popup failure shows the error snackbar and the
                        // screen closes, even when an interstitial is already loaded.
                        if (!passNoAD) {
                            adOnFailed(message = MESSAGE_POPUP_AD)
                            LogTracer.i { "${NAME}[POPUP]::onFailure -> adOnFailed { isBlocked: $isBlocked }" }
                        } else {
                            loadingCompleteAnimation(openADLoader)
                            LogTracer.i { "${NAME}[POPUP]::onFailure -> adPass -> loadingCompleteAnimation" }
                        }
                    }

                    override fun onSuccess(adView: View, isFullScreen: Boolean) {
                        LogTracer.i { "${NAME}[POPUP]::oSuccess" }
                        // The animation is started before the ad view is handed to the caller, so
                        // the caller can place the view while the box animates.
                        loadingCompleteAnimation(openADLoader)
                        popupADSuccessCallback(adView, isFullScreen)
                    }
                }
            )
            popupADCoordinator?.requestAD()
        } else {
            LogTracer.i { "${NAME}[POPUP]::request -> loadingCompleteAnimation { showPopAD: false }" }
            loadingCompleteAnimation(openADLoader)
        }
    }

    /**
     * Once the user confirms the warning dialog, the screen closes.
     */
    fun actionAlwaysActivityFinished() {
        MessageDialogHelper.confirm(
            activity = activity,
            message = R.string.zenrovel_string_message_is_always_activity_finished_on_warn_text
        ) {
            exit()
        }.show()
    }

    /**
     * A non-empty network app key is taken to mean the settings are loaded, and the callback runs
     * at once. Otherwise the settings are synchronized first and the callback runs from the
     * completion block of that synchronization.
     */
    fun checkADNetworkAndADSettings(callback: () -> Unit) {
        if (AppConstants.Setting.Advertise.network.igaWorks.appKey.isNotEmpty()) {
            callback.invoke()
        } else {
            LogTracer.e { "$NAME -> checkADNetworkAndADSettings -> AppDataStore.AppSettings.synchronization" }
            AppDataStore.AppSettings.synchronization {
                callback.invoke()
            }
        }
    }

    fun exitActivityAD(popADCheck: Boolean) {
        // This amounts to showInterstitial || popADCheck. For example, if showInterstitial is
        // false and popADCheck is true, a closing ad is still requested. If both are false, the
        // screen exits with no ad.
        if ((showInterstitial || (!showInterstitial && popADCheck))
        ) {
            val adQueue = ADQueueFactory.createADQueue(
                activity = activity,
                adQueueType = adQueueType.second,
                callback = object : IADQueueCallback {
                    override fun onComplete(isRewardCompleted: Boolean) {
                        LogTracer.i { "${NAME}[${adQueueType.second.name}] -> exitActivity::onComplete" }
                        loadingDialog?.dismiss()
                        exit()
                    }

                    override fun onLoaded(adLoader: ADLoaderBase) {
                        LogTracer.i { "${NAME}[${adQueueType.second.name}] -> exitActivity::onLoaded" }

                        // Once the ad is shown, the screen does not close yet. It closes in
                        // onComplete, after the ad ends, or in onFailed.
                        loadingDialog?.dismiss()
                        adLoader.show()
                    }

                    override fun onFailed(errorCode: Int) {
                        LogTracer.e { "${NAME}[${adQueueType.second.name}] -> exitActivity::onFailed" }

                        loadingDialog?.dismiss()
                        exit()
                    }

                    override fun onOpened() {
                        LogTracer.i { "${NAME}[${adQueueType.second.name}] -> exitActivity::onOpened" }

                        loadingDialog?.dismiss()
                    }
                }
            )
            // The loading dialog covers the time it takes the closing ad to load, and each
            // callback above dismisses it.
            loadingDialog?.show()

            closeAdQueue = adQueue
            closeAdQueue?.requestAD()
        } else {
            exit()
        }
    }

    /**
     * Each holder is released and then set to null, so later lifecycle calls do nothing to it. The
     * box animator is cleared as well.
     */
    fun onDestroy() {
        openAdQueue?.release()
        openAdQueue = null

        closeAdQueue?.release()
        closeAdQueue = null

        popupADCoordinator?.release()
        popupADCoordinator = null

        boxAnimator.clear()
    }

    fun onPause() {
        openAdQueue?.onPause()
        closeAdQueue?.onPause()
        popupADCoordinator?.onPause()
    }

    fun onResume() {
        openAdQueue?.onResume()
        closeAdQueue?.onResume()
        popupADCoordinator?.onResume()
    }

    fun requestInterstitial() {
        LogTracer.i { "$NAME (${boxViewType.name}) -> requestInterstitial -> showInterstitial : $showInterstitial" }

        // If the age check reports true, no ads are requested and the box completes with no
        // loader. Otherwise the interstitial or popup path below runs. The trailing lambda
        // finishes the activity.
        AgeVerifyHelper.ageVerify(activity, AgeVerifyHelper.Position.BOX, { isAgeOk ->
            if (isAgeOk) {
                loadingCompleteAnimation(null)
            } else {
                if (showInterstitial) {
                    LogTracer.i { "${NAME}[OPEN-INTERSTITIAL]::createADQueue" }
                    openAdQueue = ADQueueFactory.createADQueue(
                        activity = activity,
                        adQueueType = adQueueType.first,
                        callback = object : IADQueueCallback {
                            // This runs after the interstitial shown in loadingCompleteAnimation
                            // has finished, and only then is the box view set.
                            override fun onComplete(isRewardCompleted: Boolean) {
                                setBoxViewCallback.invoke()
                            }

                            override fun onLoaded(adLoader: ADLoaderBase) {
                                // The interstitial is not shown here. It is passed along so it is
                                // shown after the popup request and the box animation.
                                requestPopupAdvertise(adLoader)
                            }

                            override fun onFailed(errorCode: Int) {
                                LogTracer.i { "${NAME} (${boxViewType.name}) -> requestInterstitial -> ondFailed -> passNoAd : $passNoAD" }
                                // With passNoAD, a failed interstitial still lets the popup
                                // request go ahead, just without a loader.
                                if (passNoAD) {
                                    requestPopupAdvertise(null)
                                } else {
                                    adOnFailed(errorCode, MESSAGE_INTERSTITIAL_AD)
                                }
                            }

                            override fun onOpened() {
                            }
                        }
                    )
                    openAdQueue?.requestAD()
                } else {
                    // With interstitials disabled, the flow still goes through the popup request,
                    // which in turn ends in the completion animation.
                    requestPopupAdvertise(null)
                }
            }
        }) {
            activity.finish()
        }
    }

    fun showToast(rewardText: String) {
        // Only reward text that contains this marker starts a ticket synchronization. No toast is
        // shown by this method.
        if (rewardText.contains("티켓")) {
            AppDataStore.Ticket.synchronization()
        }
    }
}
