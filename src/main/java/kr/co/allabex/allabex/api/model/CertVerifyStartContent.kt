package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * inputFormInfoList may be null as well as empty, so check for both.
 */
data class CertVerifyStartContent(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("input_form_info_list") val inputFormInfoList: List<InputFormInfo>?
)
