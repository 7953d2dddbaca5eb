/*
 * JSON model that carries a single user uid, which may be null.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserContent(
    @SerializedName("uid") @Expose val uid: Int?,
) {
    override fun toString(): String {
        return "Content(uid=$uid)"
    }
}
