/*
 * Immutable Gson request body that sends an integer under fraud_uid and a string under upload_set,
 * both nullable.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 입력 FraudUploadRequest
 *
 * @parem fraud_uid -> int
 * @parem upload_set
 */
data class FraudUploadRequest(
    @Expose
    @SerializedName("fraud_uid")
    val fraudUid: Int?,
    @Expose
    @SerializedName("upload_set")
    val uploadSet: String?,
) {
    override fun toString(): String {
        return "Request(fraud_uid=$fraudUid, upload_set=$uploadSet)"
    }
}
