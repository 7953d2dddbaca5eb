/*
 * Wraps a single code string, sent as JSON under the key "code".
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CodeRequest (
    @Expose @SerializedName("code") val code: String?
)
