/*
 * Request body sending a fraud item's uid together with its check_list string.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FraudCheckRequest constructor(
    @Expose
    @SerializedName("fraud_uid")
    val fraudUid: Int?,

    @Expose
    @SerializedName("check_list")
    val checkList: String?
)
