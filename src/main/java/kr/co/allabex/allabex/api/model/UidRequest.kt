package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UidRequest (
        @SerializedName("uid") @Expose
        val uid: Int?
) {
        /**
         * Labels itself "Request" in logs rather than UidRequest.
         */
        override fun toString() = "Request(uid=$uid)"
}
