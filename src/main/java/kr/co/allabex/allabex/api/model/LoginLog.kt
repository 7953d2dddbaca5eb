/*
 * Describes one login record from the server; Gson reads it and the Parcelize plugin makes it
 * Parcelable.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key d_regis maps to registerDate, which stays a raw string; success is an Int, not a
 * Boolean.
 */
@Parcelize
data class LoginLog(
    @Expose @SerializedName("uid") val uid: Int?,
    @Expose @SerializedName("success") val success: Int?,
    @Expose @SerializedName("agent") val agent: String?,
    @Expose @SerializedName("ip") val ip: String?,
    @Expose @SerializedName("d_regis") val registerDate: String?,
): Parcelable
