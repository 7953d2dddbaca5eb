/*
 * Gson request body for an address-book search: an invitation bit that defaults to 0 and a
 * nullable keyword list.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddressBookSearchRequest(
    @SerializedName("invitation_bit") @Expose private val invitationBit: Int = 0,
    @SerializedName("keyword_json") @Expose val keywordJson: List<String>?,
) {
    /**
     * Labels the fields by their JSON keys.
     */
    override fun toString(): String {
        return "Request(invitation_bit=$invitationBit, keyword_json=$keywordJson)"
    }
}
