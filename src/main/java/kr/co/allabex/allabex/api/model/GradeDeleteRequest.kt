package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GradeDeleteRequest(
    @Expose
    @SerializedName(value = "uid")
    val uid: Int?
) {
    /**
     * Labels itself "Request" with the JSON key name, not the class name.
     */
    override fun toString(): String {
        return "Request(uid=$uid)"
    }
}
