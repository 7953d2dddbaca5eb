/*
 * Request body that holds the details of one subscription purchase for JSON serialization under
 * the listed camel-case keys. Every field is nullable, so a partially filled request can still be
 * built. Unlike the Parcelable models, it has no binary form and exists only to be turned into
 * JSON.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @SerializedName("orderId") @Expose val orderId : String?,
    @SerializedName("packageName") @Expose val packageName : String?,
    @SerializedName("subscriptionId") @Expose val subscriptionId : String?,
    @SerializedName("purchaseTime") @Expose val purchaseTime : Long?,
    @SerializedName("purchaseState") @Expose val purchaseState : Int?,
    @SerializedName("purchaseToken") @Expose val purchaseToken : String?,
    @SerializedName("obfuscatedAccountId") @Expose val obfuscatedAccountId : String?,
    @SerializedName("autoRenewing") @Expose val autoRenewing : Boolean?,
    @SerializedName("acknowledged") @Expose val acknowledged : Boolean?,
) {
    /**
     * Lists every field in declaration order. This output includes the purchase token and account
     * id exactly as they are held.
     */
    override fun toString(): String {
        return "Request(orderId=$orderId, packageName=$packageName, subscriptionId=$subscriptionId, " +
            "purchaseTime=$purchaseTime, purchaseState=$purchaseState, purchaseToken=$purchaseToken, " +
            "obfuscatedAccountId=$obfuscatedAccountId, autoRenewing=$autoRenewing, acknowledged=$acknowledged)"
    }
}
