/*
 * Connects a billing data source with the AllaBex API for subscriptions. Purchase flows and
 * per-SKU title, price, description and purchased state come from flows held in BillingDataSource
 * and keyed by SKU string, so those SKUs must already be present there. Server calls build a
 * request object, turn it into JSON with Gson, Base64-encode it and return a cold Single that runs
 * on the IO scheduler once subscribed. A separate shared flow carries integer messages from
 * sendMessage to getMessages collectors.
 */
package kr.co.allabex.allabex.data.repositories

import android.app.Activity
import android.text.TextUtils
import android.util.Base64

import androidx.lifecycle.LifecycleObserver

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.google.gson.Gson

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.PurchaseRequest
import kr.co.allabex.allabex.api.model.StoreRequest
import kr.co.allabex.allabex.billing.BillingDataSource
import kr.co.allabex.allabex.billing.DescriptionFlow
import kr.co.allabex.allabex.billing.PurchasedFlow
import kr.co.allabex.allabex.billing.SkuPriceFlow
import kr.co.allabex.allabex.billing.SkuTitleFlow

import timber.log.Timber

class SubsRepositoryImpl(
    private val allaBexApi: AllaBexApi,
    private val billingDataSource: BillingDataSource
) : SubsRepository {

    private val gson = Gson()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)


    override fun buySku(activity: Activity, sku: String, id: String) {
        val flow = billingDataSource.skuDetailsFlows[sku]
        flow?.value?.let {
            val billingFlowParamsBuilder = BillingFlowParams
                .newBuilder()
                .setSkuDetails(it)
                .setObfuscatedAccountId(id)
            // An empty array means no existing SKUs are passed for upgrade.
            val upgradeSkus = arrayOf<String>()
            billingDataSource.defaultScope.launch {
                billingDataSource.launchBillingFlow(
                    activity,
                    billingFlowParamsBuilder,
                    upgradeSkus
                )
            }
        } ?: run {
            Timber.e("SkuDetails not found for: $sku")
        }
    }

    override fun canPurchase(sku: String): Flow<Boolean> {
        // Both lookups use !!, so an SKU missing from either map throws NullPointerException here.
        val skuDetailsFlow = billingDataSource.skuDetailsFlows[sku]!!
        val purchasedFlow = billingDataSource.purchasedFlows[sku]!!
        return purchasedFlow.combine(skuDetailsFlow) { purchased, skuDetails ->
            !purchased && skuDetails != null
        }
    }

    override fun fetchMemberSubscriptionGoogle(purchase: Purchase?): Single<ApiResult> {

        // A null purchase or an empty order id gives null.
        val orderId: String? = purchase?.c?.optString("orderId").let {
            if (TextUtils.isEmpty(it)) null else it
        }
        val packageName: String? = purchase?.c?.optString("packageName")
        // Only the first SKU is sent, and an empty list would throw here.
        val productId: String? = purchase?.skus?.get(0)
        val purchaseTime: Long? = purchase?.c?.optLong("purchaseTime")
        val purchaseState: Int? = purchase?.a()
        val purchaseToken: String? = purchase?.b()
        val base64ObfuscatedAccountId: String? =
            purchase?.c?.optString("obfuscatedAccountId").let { accountId: String? ->
                val profileId = purchase?.c?.optString("obfuscatedProfileId")
                // The result is null only when both lookups return null. Otherwise accountId goes
                // to the billing library's a, and that object's a is sent.
                if (accountId == null && profileId == null)
                    null
                else
                    com.android.billingclient.api.a(accountId)
            }?.a
        val autoRenewing: Boolean? = purchase?.c?.optBoolean("autoRenewing")
        // A missing acknowledged key counts as true.
        val acknowledged: Boolean? = purchase?.c?.optBoolean("acknowledged", true)


        val purchaseRequest = PurchaseRequest(
            orderId,
            packageName,
            productId,
            purchaseTime,
            purchaseState,
            purchaseToken,
            base64ObfuscatedAccountId,
            autoRenewing,
            acknowledged
        )


        val requestJson = gson.toJson(purchaseRequest)
        // Base64.DEFAULT wraps long output across lines and appends a newline.
        val requestJsonBase64 = Base64.encodeToString(requestJson.toByteArray(), Base64.DEFAULT)

        return allaBexApi
            .donateMemberGoogle(requestJsonBase64).subscribeOn(Schedulers.io())
    }

    override fun fetchPayedStatus(): Single<ApiResult> {

        // An empty StoreRequest is encoded the same way as the purchase request.
        val storeRequest = StoreRequest()

        val requestJson = gson.toJson(storeRequest)
        val requestJsonBase64 = Base64.encodeToString(requestJson.toByteArray(), Base64.DEFAULT)

        return allaBexApi
            .getPayedStatus(requestJsonBase64).subscribeOn(Schedulers.io())
    }

    override fun getBillingFlowInProcess(): Flow<Boolean> {
        return billingDataSource.billingFlowInProcess.asStateFlow()
    }

    override fun getBillingLifecycleObserver(): LifecycleObserver {
        return billingDataSource
    }

    /**
     * There is no replay or buffer. Emit suspends until every current collector takes the value,
     * and a value sent while there are no collectors is dropped.
     */
    private val messages: MutableSharedFlow<Int> = MutableSharedFlow()

    override fun getMessages(): Flow<Int> {
        return messages
    }

    override fun getNewPurchaseFlow(): Flow<Purchase> {
        return billingDataSource
            .newPurchases
            .asSharedFlow()
    }

    override fun getSkuDescription(sku: String): Flow<String> {
        // This getter, like the price, title and purchased getters below, throws for an SKU that
        // is missing from the map.
        return DescriptionFlow(billingDataSource.skuDetailsFlows[sku]!!)
    }

    override fun getSkuPrice(sku: String): Flow<String> {
        return SkuPriceFlow(billingDataSource.skuDetailsFlows[sku]!!)
    }

    override fun getSkuTitle(sku: String): Flow<String> {
        return SkuTitleFlow(billingDataSource.skuDetailsFlows[sku]!!)
    }

    override fun isPurchased(sku: String): Flow<Boolean> {
        return PurchasedFlow(billingDataSource.purchasedFlows[sku]!!)
    }

    override suspend fun refreshPurchases() {
        billingDataSource.refreshPurchases()
    }

    override suspend fun sendMessage(message: Int) {
        messages.emit(message)
    }


}
