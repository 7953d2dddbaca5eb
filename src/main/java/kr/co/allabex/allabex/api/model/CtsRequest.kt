/*
 * Request body Gson serializes for a list of PhoneNumber entries; tuid is nullable while puid and
 * cts are required.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.SerializedName

/** 인자 예시 : {"tuid":0, "puid":0,"cts":[{...}, {...}, ...]} */
data class CtsRequest(
    @SerializedName("tuid") val tuid: Int?,
    @SerializedName("puid") val puid: Int,
    @SerializedName("cts") val cts: List<PhoneNumber>,
) {
    override fun toString(): String {
        return "Request(tuid=$tuid, puid=$puid, cts=$cts)"
    }
}
