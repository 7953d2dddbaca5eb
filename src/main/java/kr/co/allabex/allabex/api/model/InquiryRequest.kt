/*
 * Holds the type and contact details of an inquiry, which Gson serializes under the keys given by
 * @SerializedName.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InquiryRequest(
    @Expose @SerializedName("type") val type: String?,

    @Expose @SerializedName("email")  val email: String?,
    @Expose @SerializedName("name")   val name: String?,
    @Expose @SerializedName("phone")  val phone: String?
) {
    /**
     * Prints every field, including email and phone.
     */
    override fun toString(): String {
        return "Request(type=$type, email=$email, name=$name, phone=$phone)"
    }
}
