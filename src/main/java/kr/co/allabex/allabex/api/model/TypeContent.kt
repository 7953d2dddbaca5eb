package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One expert type a member can sign up as (MemberExpert.php), e.g. type "police". */
data class TypeContent(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?,
)
