package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Real-name identification (MemberIdentificationTry.php): the person's data and the codes chosen
 * from the nation, sex and telecom spinners.
 */
data class IdentityRequest(
    @Expose @SerializedName("birth") val birth: String?,
    @Expose @SerializedName("ssn") val ssn: String?,
    @Expose @SerializedName("sex") val sex: String?,
    @Expose @SerializedName("nation") val nation: String?,
    @Expose @SerializedName("telecom") val telecom: String?,
    @Expose @SerializedName("phone") val phone: String?,
)

// The name NameAuthActivity builds it under.
typealias NameAuthTryRequest = IdentityRequest
