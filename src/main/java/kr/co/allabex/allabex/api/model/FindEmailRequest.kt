package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** 인자 예시 : {"name":"", "phone":""} */
data class FindEmailRequest(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("phone") val phone: String?
) {
    /**
     * Prints the phone number unmasked, so logging this string exposes it.
     */
    override fun toString(): String {
        return "Request(name=$name, phone=$phone)"
    }
}
