package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Content3 (
    @Expose @SerializedName("msg") var msg : String? = null
)
{
    /**
     * Printed under the name Content, not Content3.
     */
    override fun toString(): String {
        return "Content(msg=$msg)"
    }
}
