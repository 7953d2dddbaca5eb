/*
 * Gson result holding a keyword list, a search keyword, a RatingSummary and a Grade list.
 * searchKeyword gives a non-null view of the keyword.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchKeywordResult(
    @Expose @SerializedName("keyword_list") private val keywordList: List<Any>?,
    @Expose @SerializedName("search_keyword") private var searchKeywordValue: String?,
    @Expose @SerializedName("total") val total: RatingSummary?,
    @Expose @SerializedName("grade_list") val gradeList: List<Grade>?
) {
    /**
     * A null search_keyword becomes an empty string; toString still prints the raw value.
     */
    val searchKeyword: String
        get() {
            return when (val result = searchKeywordValue) {
                null -> ""
                else -> result
            }
        }

    override fun toString(): String {
        return "Content(keyword_list=$keywordList, search_keyword=$searchKeywordValue, total=$total, " +
            "grade_list=$gradeList)"
    }
}
