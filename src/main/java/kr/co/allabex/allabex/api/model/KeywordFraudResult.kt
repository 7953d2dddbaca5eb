package kr.co.allabex.allabex.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One number read from a screenshot (UploadResult.vision_only_number_result_array); fraudBit > 0
 * marks a number with fraud records.
 */
@Parcelize
data class KeywordFraudResult(
    @Expose @SerializedName("keyword") val keyword: String? = null,
    @Expose @SerializedName("fraud_bit") val fraudBit: Int? = null,
) : Parcelable
