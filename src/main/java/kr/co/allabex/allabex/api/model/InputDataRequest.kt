/*
 * Pairs a code with a list of InputData entries, sent as JSON with the list as an array under
 * input_data_list.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 데이터 입력 요청
 */
data class InputDataRequest (
    /**
     * 코드
     */
    @SerializedName("code")
    @Expose
    val code: String?,

    /**
     * 입력 데이터 목록
     */
    @SerializedName("input_data_list")
    @Expose
    val inputDataList: List<InputData>?
) {
    override fun toString(): String {
        return "Request(code=$code, inputDataList=$inputDataList)"
    }
}
