/*
 * Carries five display strings from a Gson-parsed response, each under its own JSON key, and is
 * Parcelable so it can travel in a Bundle or Intent.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every text is nullable and none has a fallback here, so callers must handle absent keys.
 */
@Parcelize
data class BlockInfo(
    @Expose @SerializedName("block_main") val blockMain: String?,
    @Expose @SerializedName("block_title") val blockTitle: String?,
    @Expose @SerializedName("block_free_title") val blockFreeTitle: String?,
    @Expose @SerializedName("block_free_main") val blockFreeMain: String?,
    @Expose @SerializedName("block_free_btn_ok") val blockFreeBtnOk: String?
): Parcelable
