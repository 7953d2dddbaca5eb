package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply of FraudNotify.php: its decoded content is an array of [Content]. */
class FraudNotify {
    /** The messages the registration-complete screen shows. */
    data class Content(
        @Expose @SerializedName("uid") val uid: Int?,
        @Expose @SerializedName("center_msg") val centerMsg: String?,
        @Expose @SerializedName("bottom_msg") val bottomMsg: String?,
    )
}
