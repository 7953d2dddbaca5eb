package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @param page 결과 리스트 페이지
 * @param keyword 검색 키워드
 * @param premium 프리미엄결과 유무
 */
data class GradeListRequest(
    @Expose @SerializedName("p") private val page: Int?,
    @Expose @SerializedName("keyword") private val keyword: String?,
    @Expose @SerializedName("premium") private val premium: Int?
) {
    /**
     * The generated equals compares the same three fields, so equal objects still hash alike. A
     * null page and a page of 0 hash the same.
     */
    override fun hashCode(): Int {
        var result = keyword?.hashCode() ?: 0
        result = 31 * result + (page ?: 0)
        result = 31 * result + (premium ?: 0)
        return result
    }

    override fun toString(): String {
        return "Request(keyword=$keyword, p=$page, premium=$premium)"
    }
}
