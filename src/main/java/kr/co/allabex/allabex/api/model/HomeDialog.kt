/*
 * Gson model holding a dialog's title, main text and button label, each null if missing from JSON.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeDialog(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("main")
    @Expose
    val main: String?,

    @SerializedName("btn")
    @Expose
    val btn: String?,
)
