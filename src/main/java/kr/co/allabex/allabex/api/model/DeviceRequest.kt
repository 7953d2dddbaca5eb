/*
 * Request body Gson serializes with tuid, puid, a did and a list of NetLog entries; tuid and did
 * may be null.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.SerializedName

data class DeviceRequest(
    @SerializedName("tuid") val tuid: Int?,
    @SerializedName("puid") val puid: Int,
    @SerializedName("did") val did: String?,
    @SerializedName("nls") val nls: List<NetLog>,
) {
    override fun toString(): String {
        return "Request(tuid=$tuid, puid=$puid, did=$did, nls=$nls)"
    }
}
