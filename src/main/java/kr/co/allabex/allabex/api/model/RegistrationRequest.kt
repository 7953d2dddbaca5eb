/*
 * Gson request body with a nullable tuid and did, a required puid and a non-null cls list of
 * ClRecord. It has no Parcelable support.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
    @SerializedName("tuid") private val tuid: Int?,
    @SerializedName("puid") private val puid: Int,
    @SerializedName("did") private val did: String?,
    @SerializedName("cls") private val cls: List<ClRecord>
) {
    override fun toString(): String {
        return "Request(tuid=$tuid, puid=$puid, did=$did, cls=$cls)"
    }
}
