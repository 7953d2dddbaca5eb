/*
 * Holds one keyword record that Gson fills from the JSON keys uid, keyword, regtime and
 * send_count; the setters are private, so code outside the class can only read the values.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KeywordHistory {
    @Expose
    @SerializedName("uid")
    var uid: Int? = null
        private set

    @Expose
    @SerializedName("keyword")
    var keyword: String? = null
        private set

    @Expose
    @SerializedName("regtime")
    var regTime: String? = null
        private set

    @Expose
    @SerializedName("send_count")
    var sendCount: Int? = null
        private set

    /**
     * Two histories are equal only when all four fields match, with two nulls counting as a match,
     * which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is KeywordHistory) {
            return false
        }

        if (uid != other.uid) {
            return false
        }
        if (keyword != other.keyword) {
            return false
        }
        if (regTime != other.regTime) {
            return false
        }
        if (sendCount != other.sendCount) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds each field's hash with the multiplier 31, using 0 for null; with uid 1 and the
        // rest null the steps give 1, 31, 961, 29791.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (regTime?.hashCode() ?: 0)
        result = 31 * result + (sendCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(" +
                "uid=$uid, " +
                "keyword=$keyword, " +
                "regtime=$regTime, " +
                "send_count=$sendCount" +
                ")"
    }
}
