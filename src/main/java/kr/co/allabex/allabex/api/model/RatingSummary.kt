/*
 * Holds an average and a count read from JSON. Only cnt can be read from outside, and its setter
 * is private, so outside code cannot change it.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 합계 정보
 * @property avg 평균
 * @property cnt 총 개수
 */
class RatingSummary
{
    @Expose @SerializedName("avg") private var avg: Double? = null
    @Expose @SerializedName("cnt") var cnt: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingSummary) return false

        if (avg != other.avg) return false
        if (cnt != other.cnt) return false

        return true
    }

    // For example, avg null and cnt 5 give 0 * 31 + 5 = 5.
    override fun hashCode(): Int {
        var result = avg?.hashCode() ?: 0
        result = 31 * result + (cnt ?: 0)
        return result
    }

    override fun toString(): String {
        return "Total(avg=$avg, cnt=$cnt)"
    }
}
