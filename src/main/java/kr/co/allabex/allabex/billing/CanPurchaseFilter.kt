package kr.co.allabex.allabex.billing

import com.android.billingclient.api.SkuDetails

/**
 * Decides whether a SKU can be purchased.
 */
class CanPurchaseFilter {
    /**
     * @param state the purchase state of the SKU.
     * @param details the details of an in app billing product from the Google Play Billing Library.
     * @return whether a [SkuDetails] can be purchased.
     */
    @Suppress("RedundantIf")
    operator fun invoke(state: BillingDataSource.SkuState?, details: SkuDetails?): Boolean {
        // A null state never equals SKU_STATE_UNPURCHASED, so null state or null details both give
        // false; only both conditions together give true.
        val unpurchased = state == BillingDataSource.SkuState.SKU_STATE_UNPURCHASED
        val available = details != null
        return when {
            unpurchased &&
                available -> true
            else -> false
        }
    }
}
