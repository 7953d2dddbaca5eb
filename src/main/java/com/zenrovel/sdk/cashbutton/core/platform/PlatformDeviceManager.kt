/*
 * Reads the device advertising ID through AndroidAdvertiseIdTask, compares it with the ID kept in
 * PrefRepository.Account.adid, and posts a changed ID with ApiAccount.postDeviceADID. The
 * requestDeviceADID overloads read, compare, store and post in one pass through the matching
 * private setDeviceAdID. retrieveDeviceADID and updateDeviceADID split that work so the caller can
 * decide between the read and the post. Both paths share the stored ID and the
 * hasShowGoogleAdidToast flag, which shows the confirmation message once after a successful post
 * and is then cleared. The dialogs for limited ad tracking are built on the UI thread, and two
 * helpers read the Android ID and the network type from CashButtonSetting.appContext.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.InnerToastView
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog
import com.zenrovel.sdk.cashbutton.support.CommonExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

internal object PlatformDeviceManager {

    /**
     * Callback form of the request: the task's result goes to the Activity overload of
     * setDeviceAdID, which passes the ID on only when ad tracking is not limited.
     */
    fun requestDeviceADID(
        activity: Activity,
        useLimitTrackingPopup: Boolean = true,
        callback: (String) -> Unit,
    ) {
        // Nothing is returned here; the outcome reaches the caller only through the task's
        // callback, after the task runs.
        AndroidAdvertiseIdTask(
            activity,
            callback = { adInfoResult: AndroidAdvertiseIdTask.AdInfo ->
                setDeviceAdID(
                    activity,
                    useLimitTrackingPopup,
                    adInfoResult,
                    callback,
                )
            },
        ).also {
            it.execute()
        }
    }

    /**
     * Reads the ID without storing or posting it. The caller can then pass the value to
     * updateDeviceADID, which is the step that writes the stored ID.
     */
    fun retrieveDeviceADID(
        activity: Activity,
        callback: (AndroidAdvertiseId) -> Unit,
    ) {
        LogTracer.i { "PlatformDeviceManager@retrieveDeviceADID" }

        AndroidAdvertiseIdTask(
            activity,
            callback = { adInfo: AndroidAdvertiseIdTask.AdInfo ->
                if (adInfo.isLimitAdTrackingEnabled) {
                    callback(
                        AndroidAdvertiseId(
                            isLimitTrackingEnabled = true,
                            value = "",
                            isAdidChanged = false,
                            isFirstAdidCheck = PrefRepository.CashButtonAdvertise.isFirstAdidCheck,
                        ),
                    )
                } else {
                    val oldValue = PrefRepository.Account.adid
                    // Example: stored "A1" and read "B2" give true; the same ID read twice gives
                    // false because nothing is written here.
                    val isAdidChanged = oldValue != adInfo.id
                    LogTracer.i {
                        "PlatformDeviceManager@retrieveDeviceADID { " +
                            "isLimitAdTrackingEnabled: false, " +
                            "isNew : $isAdidChanged, " +
                            "AdID : ${adInfo.id}, " +
                            "oldValue: $oldValue" +
                            " }"
                    }
                    callback(
                        AndroidAdvertiseId(
                            isLimitTrackingEnabled = false,
                            value = adInfo.id,
                            isAdidChanged = isAdidChanged,
                            isFirstAdidCheck = PrefRepository.CashButtonAdvertise.isFirstAdidCheck,
                        ),
                    )
                }
            },
        ).execute()
    }

    /**
     * Posts the given ID. The stored ID is replaced only on success, so a failed post leaves the
     * earlier value for the next comparison.
     */
    fun updateDeviceADID(
        activity: Activity,
        adid: String,
        callback: (success: Boolean) -> Unit,
    ) {
        LogTracer.i { "PlatformDeviceManager -> updateDeviceADID" }
        ApiAccount.postDeviceADID(
            adid = adid,
            callback = object : IEnvelopeCallback<ResVoid> {
                // Failure reports false and changes no stored state.
                override fun onFailure(failure: EnvelopeFailure) {
                    callback(false)
                }

                override fun onSuccess(success: ResVoid) {
                    // The message needs a live activity. If the activity is gone, the flag stays
                    // set, so the message can still show after a later successful post.
                    if (activity.isAlive()) {
                        with(PrefRepository.Account) {
                            if (hasShowGoogleAdidToast) {
                                val msg = activity.getString(R.string.zenrovel_string_google_adid_toast_message)
                                InnerToastView.show(activity, msg.getInAppPointName(), false)
                                hasShowGoogleAdidToast = false
                            }
                        }
                    }
                    // Written after the server accepts the ID, whether or not the message was
                    // shown.
                    PrefRepository.Account.adid = adid
                    callback(true)
                }
            },
        )
    }

    /**
     * A non-cancelable dialog that offers to open the ad privacy settings. Both buttons run the
     * callback before dismissing, so the caller is told whichever button is pressed.
     */
    fun showLimitAdTrackingDialog(
        activity: Activity,
        callback: () -> Unit = {},
    ) {
        // runOnUiThread lets this be called from the task's callback, which may not run on the
        // main thread.
        activity.runOnUiThread {
            MessageDialog.create(activity).also {
                it.cancelable(false)
                it.message(R.string.zenrovel_string_turn_off_personal_optimization_selection_for_ads)
                it.positive(textResId = R.string.zenrovel_string_button_setting_turn_off, callback = object : MessageDialog.IDialogEvent {
                    override fun onCallback(dlg: DialogInterface) {
                        callback()
                        dlg.dismiss()
                        // An implicit intent for the ads privacy settings action; the activity
                        // starts it after the dialog is dismissed.
                        val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
                        activity.startActivity(intent)
                    }
                })
                it.negative(textResId = R.string.zenrovel_string_button_cancel, callback = object : MessageDialog.IDialogEvent {
                    override fun onCallback(dlg: DialogInterface) {
                        callback()
                        dlg.dismiss()
                    }
                })
            }.show()
        }
    }

    /**
     * Confirm-only dialog whose message string is rendered as HTML through CommonExtension.toHtml.
     */
    fun showLimitAdTrackingChangeNewADIDDialog(
        activity: Activity,
        callback: () -> Unit = {},
    ) {
        activity.runOnUiThread {
            MessageDialog.create(activity).also {
                it.cancelable(false)
                it.message(with(CommonExtension) { activity.getString(R.string.zenrovel_string_change_device_adid).toHtml })
                it.positive(textResId = R.string.zenrovel_string_button_confirm, callback = object : MessageDialog.IDialogEvent {
                    override fun onCallback(dlg: DialogInterface) {
                        callback()
                        dlg.dismiss()
                    }
                })
                // The null is cast so the call resolves to the overload that takes a CharSequence.
                it.negative(false, null as CharSequence?)
            }.show()
        }
    }

    /**
     * Listener form of the request for AppRootActivity; its result goes to the matching
     * setDeviceAdID overload.
     */
    fun requestDeviceADID(
        rootActivity: AppRootActivity,
        useLimitTrackingPopup: Boolean,
        listener: IDeviceADIDListener,
    ) {
        AndroidAdvertiseIdTask(
            rootActivity,
            callback = { adInfo: AndroidAdvertiseIdTask.AdInfo ->
                setDeviceAdID(rootActivity, useLimitTrackingPopup, adInfo, listener)
            },
        ).also {
            it.execute()
        }
    }

    /**
     * The listener receives onFailure when tracking is limited and onSuccess with the current ID
     * otherwise.
     */
    private fun setDeviceAdID(
        rootActivity: AppRootActivity,
        useLimitTrackingPopup: Boolean, adInfo: AndroidAdvertiseIdTask.AdInfo, listener: IDeviceADIDListener,
    ) {
        // The dialog is optional, but onFailure is called either way.
        if (adInfo.isLimitAdTrackingEnabled) {
            if (useLimitTrackingPopup) {
                showLimitAdTrackingDialog(rootActivity)
            }
            listener.onFailure()
        } else {
            with(PrefRepository.Account) {
                // Compares against the stored ID before overwriting it. A failed post puts the
                // earlier ID back, so a later call posts again.
                val isNew = adid != adInfo.id
                val storedAdid = adid
                adid = adInfo.id
                LogTracer.i { "PlatformDeviceManager -> requestDeviceADID isNew : $isNew : AdID : ${adInfo.id} " }
                if (isNew) {
                    ApiAccount.postDeviceADID(
                        adid = adInfo.id,
                        callback = object : IEnvelopeCallback<ResVoid> {
                            override fun onFailure(failure: EnvelopeFailure) {
                                adid = storedAdid
                            }

                            override fun onSuccess(success: ResVoid) {
                                if (hasShowGoogleAdidToast) {
                                    val msg = rootActivity.getString(R.string.zenrovel_string_google_adid_toast_message)
                                    rootActivity.showSnackBar(msg.getInAppPointName())
                                    hasShowGoogleAdidToast = false
                                }
                            }
                        },
                    )
                }
                // Reported at once with the new ID, without waiting for the post; a later failed
                // post can then put the earlier ID back in storage after the listener has seen the
                // new one.
                listener.onSuccess(adid)
            }
        }
    }

    /**
     * Callback counterpart of the listener version. The snackbar message uses the plain Activity
     * here.
     */
    private fun setDeviceAdID(
        activity: Activity,
        useLimitTrackingPopup: Boolean, adInfo: AndroidAdvertiseIdTask.AdInfo, callback: (String) -> Unit,
    ) {
        // With limited tracking this branch only logs and, if asked, shows the dialog.
        if (adInfo.isLimitAdTrackingEnabled) {
            LogTracer.i {
                "PlatformDeviceManager -> requestDeviceADID : ${adInfo.isLimitAdTrackingEnabled}, " +
                    "useLimitTrackingPopup $useLimitTrackingPopup "
            }
            if (useLimitTrackingPopup) {
                showLimitAdTrackingDialog(activity)
            }
        } else {
            with(PrefRepository.Account) {
                // Same order as the listener version: the stored ID is updated first, and the post
                // runs only when the ID differs. A failed post puts the earlier ID back.
                val isNew = adid != adInfo.id
                val storedAdid = adid
                adid = adInfo.id
                LogTracer.i { "PlatformDeviceManager -> requestDeviceADID isNew : $isNew : AdID : ${adInfo.id} " }
                if (isNew) {
                    ApiAccount.postDeviceADID(
                        adid = adInfo.id,
                        callback = object : IEnvelopeCallback<ResVoid> {
                            override fun onFailure(failure: EnvelopeFailure) {
                                adid = storedAdid
                            }

                            override fun onSuccess(success: ResVoid) {
                                if (hasShowGoogleAdidToast) {
                                    val msg = activity.getString(R.string.zenrovel_string_google_adid_toast_message)
                                    activity.showSnackBar(msg.getInAppPointName())
                                    hasShowGoogleAdidToast = false
                                }
                            }
                        },
                    )
                }
                // As in the listener version, the callback gets the new ID before the post
                // finishes.
                callback(adid)
            }
        }
    }

    /**
     * Returns the secure-settings Android ID, or the empty initial value when appContext is not
     * set.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceAndroidID(): String {
        var androidId: String = ""
        with(CashButtonSetting) {
            if (appContext != null) {
                androidId = Settings.Secure.getString(
                    appContext!!.contentResolver, Settings.Secure.ANDROID_ID,
                )
            }
        }
        return androidId
    }

    /**
     * The lint check for the network-state permission is suppressed here.
     */
    @SuppressLint("MissingPermission")
    fun getDeviceConnectivityTypeName(): String {
        var connectivityTypeName = ""
        with(CashButtonSetting) {
            if (appContext != null) {
                val connectivityManager =
                    appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The block runs only when capabilities are available; with no active network the
                // result stays empty.
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.also {
                    // Wi-Fi is tested first, so a network with both transports reports "wifi".
                    // Other transports, such as Ethernet, give an empty name.
                    connectivityTypeName = when {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                        else -> ""
                    }
                }
            }
        }
        return connectivityTypeName
    }
}
