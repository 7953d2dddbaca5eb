/*
 * Gates and drives the Buzzvil benefit features from one stateless object. Feature flags are read
 * fresh from PrefRepository on each call, and getUsePopPopBox builds on getUseBenefit, so the pop
 * box is never on while the benefit is off. Participation checks and feed participation go out
 * through network calls whose results come back only through the supplied callbacks. openInquiry
 * first asks PlatformDeviceManager for the advertising ID, then builds the inquiry URL from it and
 * opens it with a VIEW intent; hasDefaultBrowser separately checks whether a web VIEW intent
 * resolves to a well-formed package name.
 */
package com.zenrovel.sdk.cashbutton.core.buzzvil

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedParticipate
import com.zenrovel.sdk.cashbutton.core.entity.parcel.FeedViewParcel
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.FeedParticipatedEnvelopeTask
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.IDeviceADIDListener
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiFeed
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toLocale
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toBooleanValue
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import org.json.JSONObject
import java.util.regex.Pattern

internal object BenefitBehavior {
    /* Property forms of getUsePopPopBox / getUseBenefit, as some callers read them. */
    val usePopPopBox: Boolean
        @JvmName("usePopPopBoxState") get() = getUsePopPopBox()

    val useBenefit: Boolean
        @JvmName("useBenefitState") get() = getUseBenefit()

    private const val SourceName: String = "BenefitBehavior"

    /**
     * Joins the unit ID, advertising ID and user ID into the query string exactly as passed, with
     * the platform parameter fixed to A.
     */
    private fun makeInquiryUrl(unitId: String, ifa: String, userId: String): String {
        return "https://ad.buzzvil.com/offerwall/inquiry?unit_id=${unitId}&ifa=${ifa}&user_id=${userId}&platform=A"
    }

    /**
     * Runs a FeedParticipatedEnvelopeTask against the given URL, sending a null URL as an empty
     * string; any task failure reports false, and on success the callback gets the JSON "result"
     * flag.
     */
    fun checkParticipated(participationUrl: String?, callback: (Boolean) -> Unit) {
        LogTracer.i { "$SourceName -> checkParticipated -> { participationUrl: $participationUrl }" }
        FeedParticipatedEnvelopeTask(
            participationUrl.orEmpty(),
            object : FeedParticipatedEnvelopeTask.ITaskCallback {
                override fun onFailure(failure: String?) {
                    callback.invoke(false)
                }

                override fun onSuccess(success: String?) {
                    LogTracer.i { "$SourceName -> checkParticipated -> { success: $success }" }
                    // A null body counts as not participated. A body that is not valid JSON also
                    // counts as not participated.
                    val result = success?.let {
                        runCatching { JSONObject(it).toBooleanValue("result") }.getOrDefault(false)
                    } ?: false
                    LogTracer.i { "$SourceName -> checkParticipated -> { result: $result }" }
                    callback.invoke(result)
                }
            }
        ).execute()
    }

    /**
     * Fixed four-to-one rate: an amount of 250 becomes 1000.
     */
    fun getRewardExchangeCash(amount: Int): Int = amount * 4

    /**
     * Converts first and then formats with toLocale, so an input of 250 is formatted as 1000.
     */
    fun getRewardExchangeCashToString(amount: Int): String {
        return getRewardExchangeCash(amount).toLocale
    }

    /**
     * True only when the benefit switch is on and all three MIDs (native, feed content, feed
     * shopping) are non-empty; a single empty MID turns the whole feature off.
     */
    fun getUseBenefit(): Boolean {
        return PrefRepository.BuzzBenefit.use &&
                PrefRepository.App.nativeMID.isNotEmpty() &&
                PrefRepository.App.feedContentMID.isNotEmpty() &&
                PrefRepository.App.feedShoppingMID.isNotEmpty()
    }

    /**
     * Adds to getUseBenefit three more conditions: publisher mode must be off, the pop box switch
     * on, and a pop unit ID set.
     */
    fun getUsePopPopBox(): Boolean {
        return !CashButtonSetting.usePublisher &&
                getUseBenefit() &&
                PrefRepository.PopPopBox.usePopPopBox &&
                PrefRepository.BuzzBenefit.popUnitID.isNotEmpty()
    }

    /**
     * Answers by resolving a VIEW intent for a web address and checking the package name of the
     * activity that would receive it.
     */
    fun hasDefaultBrowser(context: Context): Boolean {
        with(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"))) {
            // A null ActivityInfo or null package name skips this block and falls through to the
            // false return below.
            resolveActivityInfo(context.packageManager, 0)?.packageName?.let { packageName ->
                if (packageName.lowercase().isNotEmpty()) {
                    LogTracer.i { "$SourceName -> hasDefaultBrowser -> packageName: $packageName" }
                    // Requires at least two dot-separated segments, each starting with a letter; a
                    // name such as "android", having no dot, fails and yields false.
                    if (Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+\$").matcher(packageName).matches()) {
                        LogTracer.i { "$SourceName -> hasDefaultBrowser -> default-browser" }
                        return true
                    } else {
                        LogTracer.e { "$SourceName -> hasDefaultBrowser -> default-browser not setting!" }
                        return false
                    }
                } else {
                    LogTracer.e { "$SourceName -> hasDefaultBrowser -> package-name is Empty" }
                    return false
                }
            }
            LogTracer.e { "$SourceName -> hasDefaultBrowser -> package is null" }
            return false
        }
    }

    /**
     * Reports through callback: false when the advertising ID cannot be obtained or launching the
     * intent throws, true otherwise.
     */
    fun openInquiry(activity: AppRootActivity, callback: (Boolean) -> Unit = {}) {
        PlatformDeviceManager.requestDeviceADID(activity, false, object : IDeviceADIDListener {
            // This path is reported as false.
            override fun onFailure() {
                LogTracer.e { "$SourceName -> openInquiry -> Adid is limitTracking!" }
                callback.invoke(false)
            }

            override fun onSuccess(adid: String) {
                LogTracer.i { "$SourceName -> openInquiry { requestDeviceADID : $adid }" }
                val landingUrl = makeInquiryUrl(
                    AppConstants.Setting.Advertise.network.buzzvil.feedUnitID,
                    adid,
                    AppConstants.Account.userID
                )
                LogTracer.i { "$SourceName -> openInquiry { landingUrl : $landingUrl }" }
                try {
                    // When the activity is no longer alive nothing is launched, and the flow still
                    // continues to the true callback below.
                    if (activity.isAlive) {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(landingUrl)
                            activity.startActivity(this)
                        }
                    }
                } catch (throwable: Throwable) {
                    LogTracer.e { "$SourceName -> openInquiry { onFailure }" }
                    callback.invoke(false)
                    return
                }
                LogTracer.i { "$SourceName -> openInquiry { onSuccess }" }
                callback.invoke(true)
            }
        })
    }

    /**
     * Passes the parcel's ad ID, device ADID, payload and placement ID to ApiFeed.postParticipate
     * and relays its failure or success unchanged to the caller's callback.
     */
    fun requestParticipateFeed(
        parcel: FeedViewParcel,
        callback: IEnvelopeCallback<ResFeedParticipate>
    ) {
        ApiFeed.postParticipate(
            parcel.adId,
            parcel.deviceAdid,
            parcel.payload,
            parcel.placementID,
            object : IEnvelopeCallback<ResFeedParticipate> {
                override fun onFailure(failure: EnvelopeFailure) {
                    callback.onFailure(failure)
                }

                override fun onSuccess(success: ResFeedParticipate) {
                    callback.onSuccess(success)
                }
            }
        )
    }
}
