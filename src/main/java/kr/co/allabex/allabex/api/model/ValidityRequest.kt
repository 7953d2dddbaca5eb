/*
 * Gson request body carrying a bank name, an account and an email under validity_ JSON names. Any
 * of the three may be null, and toString prints each value as it is.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidityRequest(
    @Expose @SerializedName("validity_bankname") val validityBankname:String?,
    @Expose @SerializedName("validity_account") val validityAccount:String?,
    @Expose @SerializedName("validity_email") val validityEmail:String?
)
{
    override fun toString(): String {
        return "Request(validity_bankname=$validityBankname, validity_account=$validityAccount, validity_email=$validityEmail)"
    }
}
