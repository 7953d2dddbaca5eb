/*
 * Gson model of a verification flag, defaulting to false when built without arguments.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationContent constructor(
    @Expose
    @SerializedName("verification")
    var verification: Boolean = false
)
