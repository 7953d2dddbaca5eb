package kr.co.allabex.allabex.billing

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Google Play Billing for the premium subscriptions: keeps the details of each SKU and whether it
 * is bought, launches the purchase flow and passes new purchases on (SubsRepositoryImpl sends them
 * to the server). Purchases are refreshed when the observed lifecycle resumes.
 */
class BillingDataSource(context: Context) : DefaultLifecycleObserver, PurchasesUpdatedListener,
    BillingClientStateListener {

    enum class SkuState { SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }

    val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val skuDetailsFlows: Map<String, MutableStateFlow<SkuDetails?>> = SKUS.associateWith { MutableStateFlow(null) }
    val purchasedFlows: Map<String, MutableStateFlow<Boolean>> = SKUS.associateWith { MutableStateFlow(false) }
    val billingFlowInProcess = MutableStateFlow(false)
    val newPurchases = MutableSharedFlow<Purchase>(extraBufferCapacity = 8)

    /** elapsedRealtime of the last SKU query; SkuRefreshTask requeries after four hours. */
    var lastSkuRefreshTime = 0L

    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Timber.d("onBillingSetupFinished : $result")
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        defaultScope.launch {
            requerySkus()
            refreshPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("billing service disconnected")
    }

    fun requerySkus() {
        lastSkuRefreshTime = SystemClock.elapsedRealtime()
        val params = SkuDetailsParams.newBuilder().setSkusList(SKUS).setType(BillingClient.SkuType.SUBS).build()
        billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                details?.forEach { skuDetailsFlows[it.sku]?.value = it }
            }
        }
    }

    fun refreshPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                val owned = purchases.orEmpty().filter { it.purchaseState == PURCHASED }
                    .flatMap { it.skus }.toSet()
                purchasedFlows.forEach { (sku, flow) -> flow.value = sku in owned }
            }
        }
    }

    /** upgradeSkus: subscriptions this purchase replaces (none are passed today). */
    fun launchBillingFlow(activity: Activity, builder: BillingFlowParams.Builder, upgradeSkus: Array<String>) {
        Timber.d("launchBillingFlow, upgrade skus : ${upgradeSkus.size}")
        val result = billingClient.launchBillingFlow(activity, builder.build())
        billingFlowInProcess.value = result.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        billingFlowInProcess.value = false
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Timber.d("onPurchasesUpdated : $result")
            return
        }
        for (purchase in purchases) {
            if (purchase.purchaseState != PURCHASED) continue
            purchase.skus.forEach { purchasedFlows[it]?.value = true }
            newPurchases.tryEmit(purchase)
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { Timber.d("acknowledge : $it") }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!billingFlowInProcess.value && billingClient.isReady) refreshPurchases()
    }

    companion object {
        val SKUS = listOf("premium_subs_monthly", "premium_subs_yearly")

        // Purchase.PurchaseState.PURCHASED of Play Billing.
        private const val PURCHASED = 1
    }
}
