/*
 * Holds the subscription screen's state as LiveData: subscription info, loading and failure flags,
 * and one-shot events. checkPayedStatus fetches the server status, decodes it and passes it to
 * updateSubsInfo. updateSubsInfo derives paymentType and the monthly or yearly event, then posts
 * the info. An init coroutine collects new purchases from the repository. For each purchase it
 * shows a non-cancelable progress dialog and registers the purchase with the server, handing the
 * outcome to PayedStatusConsumer or ErrorConsumer.
 */
package kr.co.allabex.allabex.ui.my.subscription

import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.SubscriptionInfo
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.SubsRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class PremiumSubsViewModel(
    val userRepository: UserRepository,
    val subsRepository: SubsRepository
): BaseViewModel() {
    /**
     * Carries a one-shot Event(true) when a purchase registration returns resultCode 1.
     */
    val premiumResult = MutableLiveData<Event<Boolean>>()

    val subsInfo = MutableLiveData<SubscriptionInfo?>()

    val subsInfoLive: LiveData<SubscriptionInfo?>
        get() = subsInfo

    val nickname = userRepository.getNickName().asLiveData()

    var defaultSku = "premium_subs_yearly"

    val loading = MutableLiveData<Boolean>()

    val failed = MutableLiveData<Boolean>()

    val yearlyInfo = MutableLiveData<Event<String?>>()

    val monthlyInfo = MutableLiveData<Event<String?>>()

    val gson = Gson()

    /**
     * Holds a code from 1 to 4 set in updateSubsInfo. It keeps its previous value when the
     * subscription type is neither "pass" nor "google".
     */
    var paymentType: Int? = null

    init {
        viewModelScope.launch {
            try {
                // The collect call suspends for as long as the flow emits. Each purchase starts
                // its own server call.
                subsRepository.getNewPurchaseFlow().collect {
                    Timber.d("postMessageFromBillingFlow, purchase : ${it.orderId}")
                    showProgress(ProgressDialogModel(true, isCancelable = false))

                    subsRepository.fetchMemberSubscriptionGoogle(it)
                        .subscribe(PayedStatusConsumer(this@PremiumSubsViewModel), ErrorConsumer(this@PremiumSubsViewModel))
                }
            } catch(e: Throwable) {
                // Any throwable from the flow is caught here and only logged, including the
                // cancellation raised when viewModelScope ends.
                Timber.d("Collection complete")
            }

            Timber.d("Collection Coroutine Scope Exited")
        }
    }

    fun isPremiumUser(): Boolean {
        // Returns false when info is null or subscriptionBit is anything other than 1.
        return subsInfoLive.value?.subscriptionBit ==1
    }

    fun getSubscriptionCount(): Int {
        // Returns 0 when any link in the chain is null.
        return subsInfoLive.value?.benefitStatus?.benefitList?.size?:0
    }

    fun isAutoRenew(): Boolean {
        // Defaults to true when there is no info, so the restart-subscription layout stays hidden
        // until data says otherwise.
        return subsInfoLive.value?.subscriptionDetail?.autoRenew?:true
    }

    fun getManageUrl(): String {
        try {
            // An auto-renewing subscription gets a URL carrying the current itemId. Otherwise the
            // general subscriptions page is returned.
            return if (isAutoRenew()) {
                "https://play.google.com/store/account/subscriptions?sku=${subsInfoLive.value?.subscriptionDetail?.itemId}&package=com.example.app"
            } else {
                "https://play.google.com/store/account/subscriptions"
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        return "https://play.google.com/store/account/subscriptions"
    }

    /**
     * Maps a view id to a visibility constant, and null or unknown ids give GONE. For example, an
     * empty headerMsg makes txt_premium_add VISIBLE and txt_premium_header GONE, so exactly one of
     * the two shows.
     */
    fun getViewVisibility(@IdRes id: Int?): Int {
        val detail = subsInfoLive.value?.subscriptionDetail

        return when (id) {
            R.id.txt_premium_add -> if (detail?.headerMsg.isNullOrEmpty()) View.VISIBLE else View.GONE
            R.id.txt_premium_header -> if (detail?.headerMsg.isNullOrEmpty()) View.GONE else View.VISIBLE
            R.id.btn_cancel_subs -> if (detail?.showCancelBtn==true) View.VISIBLE else View.GONE
            R.id.layout_restart_subscription -> if (isAutoRenew()) View.GONE else View.VISIBLE
            else -> View.GONE
        }
    }

    fun checkPayedStatus() {
        // Clears any earlier failure and shows loading before the request starts.
        failed.postValue(false)
        loading.postValue(true)

        subsRepository.fetchPayedStatus()
            .subscribe({
                if (it == null)  {
                    loading.postValue(false)
                    failed.postValue(true)
                } else {
                    // Auth handling runs on every non-null response, before the result code is
                    // checked.
                    ArticleUtils.ArticleCodec.handleAuthResult(
                        "example/app/PayedStatus.php",
                        it,
                        userRepository
                    )

                    if (it.resultCode == 1) {
                        if (!it.content.isNullOrEmpty()) {
                            try {
                                // The content is decoded, then parsed into SubscriptionInfo, and
                                // any exception from either step marks the load as failed. Passing
                                // failBypass=true keeps updateSubsInfo from calling
                                // checkPayedStatus again.
                                updateSubsInfo(
                                    gson.fromJson(
                                        ArticleUtils.ArticleCodec.decodeArticle(
                                            it.content,
                                            "onPremiumStatus"
                                        ),
                                        SubscriptionInfo::class.java
                                    ), true
                                )
                                loading.postValue(false)
                            } catch (e: Exception) {
                                Timber.e(e)
                                loading.postValue(false)
                                failed.postValue(true)
                            }
                        } else {
                            loading.postValue(false)
                            failed.postValue(true)
                        }
                    } else {
                        loading.postValue(false)
                        // A result code other than 1 counts as no subscription. Null info is
                        // posted with failBypass set, so no new request is made.
                        updateSubsInfo(null, true)
                    }
                }
            }) {
                // A stream or network error stops loading and sets failed.
                Timber.e(it)
                loading.postValue(false)
                failed.postValue(true)
            }
    }

    /**
     * When failBypass is false, null info triggers checkPayedStatus instead of being posted. Calls
     * from checkPayedStatus pass true, which prevents a loop.
     */
    fun updateSubsInfo(it: SubscriptionInfo?, failBypass: Boolean = false) {
        if (!failBypass) {
            if (it == null) {
                checkPayedStatus()
                return
            }
        }

        // 4: pass, 3: yearly, 2: monthly, 1: other Google plan
        if (it?.subscriptionDetail?.subscriptionType=="pass") {
            paymentType = 4
        } else if (it?.subscriptionDetail?.subscriptionType=="google") {
            // For example, a google subscription with itemId premium_subs_yearly gives 3, and any
            // other google item gives 1.
            paymentType = when (it.subscriptionDetail?.itemId) {
                "premium_subs_monthly" -> {
                    2
                }
                "premium_subs_yearly" -> {
                    3
                }
                else -> {
                    1
                }
            }
        }

        when {
            // Enable type 2 posts needDonationUrl on monthlyInfo, and type 3 posts
            // subscriptionDisableMsg on yearlyInfo. Any other type posts neither event.
            it?.subscriptionEnableType==2 -> {
                monthlyInfo.postValue(Event(it.needDonationUrl))
            }
            it?.subscriptionEnableType==3 -> {
                yearlyInfo.postValue(Event(it.subscriptionDisableMsg))
            }
            else -> {}
        }
        // The info is posted last, so paymentType is already set when observers receive it.
        subsInfo.postValue(it)
    }

}
