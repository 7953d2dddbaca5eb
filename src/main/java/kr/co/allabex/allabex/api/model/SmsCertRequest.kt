/*
 * Bundles seqno, mbphn_no and smsCertNo as JSON fields for Gson. toString prints them under those
 * wire key names, mixed casing included.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SmsCertRequest(
    @Expose
    @SerializedName(value = "seqno")
    val seqno: String?,
    @Expose
    @SerializedName(value = "mbphn_no")
    val mbphnNo: String?,
    @Expose
    @SerializedName(value = "smsCertNo")
    val smsCertNo: String?
) {
    override fun toString(): String {
        return "Request(seqno=$seqno, mbphn_no=$mbphnNo, smsCertNo=$smsCertNo)"
    }
}
