/*
 * Wraps a single message string read from JSON key msg; its printed label is Content.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageContent(
        @Expose
        @SerializedName("msg")
        val msg: String?
) {
        override fun toString(): String = "Content(msg=$msg)"
}
