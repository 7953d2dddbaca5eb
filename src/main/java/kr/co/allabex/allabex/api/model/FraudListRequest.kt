package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 검색 요청 2
 */
data class FraudListRequest(
    @Expose @SerializedName("keyword") val keyword: String?,          // 검색 키워드
    @Expose @SerializedName("encrypt_search") val encryptSearch: Int?, // 검색 암호화 플래그
    @Expose @SerializedName("period") val period: Int?,                // 검색 기간
    @Expose @SerializedName("p") val page: Int?                        // 페이지 번호
) {
    /**
     * Labelled Request and keyed by JSON names, so page prints as p.
     */
    override fun toString(): String =
        "Request(keyword=$keyword, encrypt_search=$encryptSearch, period=$period, p=$page)"
}
