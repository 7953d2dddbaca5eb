/*
 * Describes an outgoing request that pairs a keyword and comment with a uid and an integer
 * pay_bit, serialized by Gson under the annotated keys. All four values are set once in the
 * constructor and never change.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KeywordPayRequest(@field:Expose @field:SerializedName("pay_bit") private val payBit: Int?, @field:Expose @field:SerializedName("uid") private val uid: Int?, @field:Expose @field:SerializedName("keyword") private val keyword: String?, @field:Expose @field:SerializedName("comment") private val comment: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeywordPayRequest) return false
        if (keyword != other.keyword) return false
        if (comment != other.comment) return false
        if (payBit != other.payBit) return false
        if (uid != other.uid) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from keyword rather than the first constructor argument. The hash depends on
        // order, but equals checks the same four fields, so equal objects still hash alike.
        var result = keyword.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (payBit.hashCode() ?: 0)
        result = 31 * result + (uid.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Request(keyword=$keyword, comment=$comment, pay_bit=$payBit, uid=$uid)"
    }
}
