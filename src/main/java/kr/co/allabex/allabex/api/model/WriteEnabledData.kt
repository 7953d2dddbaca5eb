/*
 * Wraps the single is_write_enabled flag from a Gson response; it is null when the key is absent.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WriteEnabledData(
    @Expose @SerializedName("is_write_enabled") val isWriteEnabled: Boolean?
)
