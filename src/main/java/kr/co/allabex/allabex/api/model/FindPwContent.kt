package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FindPwContent (
    @Expose @SerializedName("msg") var msg : String? = null
)
{
    /**
     * Printed under the name Content, not FindPwContent.
     */
    override fun toString(): String {
        return "Content(msg=$msg)"
    }
}
