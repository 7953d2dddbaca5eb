package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UidRequest2 (
        @SerializedName("uid") @Expose
        val uid: Int?
) {
        /**
         * Labels itself "Request" in logs rather than UidRequest2.
         */
        override fun toString() = "Request(uid=$uid)"
}

// The name the grade self-delete callers use.
typealias UidRequest = UidRequest2
