/*
 * Declares subscription billing: messages, new purchases and billing-in-progress state arrive as
 * Flows, SKU title, description, price, purchase state and eligibility are Flows per SKU, a
 * LifecycleObserver is handed out for registration, and the server calls for Google subscriptions
 * and paid status return Singles.
 */
package kr.co.allabex.allabex.data.repositories

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kr.co.allabex.allabex.api.model.ApiResult

interface SubsRepository {

    fun getMessages(): Flow<Int>
    fun getNewPurchaseFlow(): Flow<Purchase>
    fun getBillingFlowInProcess(): Flow<Boolean>

    fun getBillingLifecycleObserver(): LifecycleObserver

    /**
     * refreshPurchases and sendMessage are suspend, so they must be called from a coroutine.
     */
    suspend fun refreshPurchases()

    suspend fun sendMessage(msg: Int)

    fun getSkuTitle(sku: String): Flow<String>
    fun getSkuDescription(sku: String): Flow<String>
    fun getSkuPrice(sku: String): Flow<String>

    fun isPurchased(sku: String): Flow<Boolean>
    fun canPurchase(sku: String): Flow<Boolean>
    /**
     * Needs an Activity and returns nothing, so the purchase outcome is not available from this
     * call.
     */
    fun buySku(activity: Activity, sku: String, skuType: String)

    fun fetchMemberSubscriptionGoogle(purchase: Purchase?): Single<ApiResult>
    fun fetchPayedStatus(): Single<ApiResult>

}
