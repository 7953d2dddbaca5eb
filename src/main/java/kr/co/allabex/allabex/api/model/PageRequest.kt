/*
 * Wraps a single page number p as a JSON request body.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageRequest(@field:Expose @field:SerializedName("p") private val p: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageRequest) return false
        if (p != other.p) return false
        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so p = 5 gives 5 and a null p gives 0.
        var result = p.hashCode()
        return result
    }

    override fun toString(): String {
        return "Request(p=$p)"
    }
}
