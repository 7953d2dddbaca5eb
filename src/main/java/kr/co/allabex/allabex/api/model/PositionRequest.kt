/*
 * JSON body that sends a single position under the key p. A null position carries no value.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PositionRequest(
    @SerializedName("p") @Expose val position: Int?,
) {
    override fun toString(): String {
        return "Request(p=$position)"
    }
}
