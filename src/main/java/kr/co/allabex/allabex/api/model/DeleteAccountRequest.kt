/*
 * Builds a JSON body that never changes after construction, naming a uid to delete plus bank code
 * and account values under validity_bankcode, delete_uid and validity_account.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteAccountRequest(@field:Expose @field:SerializedName("validity_bankcode") private val validityBankcode: String?, @field:Expose @field:SerializedName("delete_uid") private val deleteUid: Int?, @field:Expose @field:SerializedName("validity_account") private val validityAccount: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteAccountRequest) return false
        if (validityBankcode != other.validityBankcode) return false
        if (validityAccount != other.validityAccount) return false
        if (deleteUid != other.deleteUid) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, in a different order, so equal objects
     * still get equal hashes; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = validityBankcode.hashCode()
        result = 31 * result + (validityAccount?.hashCode() ?: 0)
        result = 31 * result + (deleteUid.hashCode() ?: 0)
        return result
    }

    /**
     * Prints JSON key names rather than property names.
     */
    override fun toString(): String {
        return "Request(validity_bankcode=$validityBankcode, validity_account=$validityAccount, delete_uid=$deleteUid)"
    }
}
