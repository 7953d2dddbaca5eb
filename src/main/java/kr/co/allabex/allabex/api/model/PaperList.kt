/*
 * Holds a response's survey paper list and notice text; both default to null, so a missing JSON
 * key leaves that property null.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 설문지 목록 응답
 */
data class PaperList (
    /**
     * 설문지 리스트
     */
    @SerializedName("paper_list")
    @Expose
    var paperList: List<PaperRoom>? = null,

    /**
     * 설문지 공지사항 내용
     */
    @SerializedName("paper_notice")
    @Expose
    var paperNotice: String? = null
) {
    override fun toString(): String {
        return "Content(paper_list=$paperList, paper_notice=$paperNotice)"
    }
}
