/*
 * Wraps one non-null number string from key num, printed as CT.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.SerializedName

data class PhoneNumber(
        @SerializedName("num")
        val num: String
) {
        override fun toString(): String = "CT(num=$num)"
}
