package kr.co.allabex.allabex.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isCancelable defaults to false, as nearly every caller states it. isShowing defaults to true.
 */
data class ProgressDialogModel(
    @SerializedName("isShowing")
    @Expose var isShowing: Boolean = true,
    @SerializedName("msg")
    @Expose var msg: String? = null,
    @SerializedName("msgRes")
    @Expose var msgRes: Int? = null,
    @SerializedName("isCancelable")
    @Expose val isCancelable: Boolean = false
)
