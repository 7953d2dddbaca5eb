/*
 * Pairs a button's name and URL from the keys "paper_btn_name" and "paper_btn_url", and both
 * default to null when not given.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentBtnInfo (
        @Expose @SerializedName("paper_btn_name") val paperBtnName: String? = null,
        @Expose @SerializedName("paper_btn_url") val paperBtnUrl: String? = null
)
