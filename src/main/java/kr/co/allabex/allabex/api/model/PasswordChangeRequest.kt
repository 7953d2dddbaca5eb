/*
 * Request body carrying the current and new password as old_pw and new_pw.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PasswordChangeRequest constructor(
    @Expose
    @SerializedName("old_pw")
    val oldPw: String?,

    @Expose
    @SerializedName("new_pw")
    val newPw: String?
)
