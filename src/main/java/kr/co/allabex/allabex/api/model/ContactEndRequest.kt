package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * uid 하나를 전달하는 요청
 */
data class ContactEndRequest (
    @Expose @SerializedName("uid") private val uid: Int?
) {
    /**
     * Replaces the generated text and prints the value under its JSON key, uid.
     */
    override fun toString(): String {
        return "Request(uid=$uid)"
    }
}
