/*
 * Holds one post as Gson fills it from JSON, with each private field bound by @SerializedName to a
 * server key. Outside code reads only price, content and registration date through getters, while
 * the other five fields are used only by equality, hashing and the text form. Any field stays null
 * when its key is missing from the JSON.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 게시글 개별 아이템) 1개의 게시글
 */
class ContentItem
{
    @Expose @SerializedName("uid") private var uid: Int? = null
    @Expose @SerializedName("name") private var name: String? = null
    @Expose @SerializedName("by_mbruid") private var byMbruid: Int? = null
    @Expose @SerializedName("member_type") private var memberType: String? = null
    @Expose @SerializedName("member_photo") private var memberPhoto: String? = null
    @Expose @SerializedName("price") private var price: String? = null
    @Expose @SerializedName("content") private var content: String? = null
    // Bound to the d_regis key and kept as the raw string the server sends, since nothing here
    // parses it into a date.
    @Expose @SerializedName("d_regis") private var regisDate: String? = null

    fun getPrice(): String? {
        return price
    }

    fun getContent(): String? {
        return content
    }

    fun getRegisDate(): String? {
        return regisDate
    }

    // Two items are equal only when all eight fields match, nulls included, so two items with the
    // same uid but different content are unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentItem) return false

        if (uid != other.uid) return false
        if (name != other.name) return false
        if (byMbruid != other.byMbruid) return false
        if (memberType != other.memberType) return false
        if (memberPhoto != other.memberPhoto) return false
        if (price != other.price) return false
        if (content != other.content) return false
        if (regisDate != other.regisDate) return false

        return true
    }

    // Folds the fields in declaration order with the multiplier 31. Int fields add their own value
    // and null fields add 0, so items that are equal under equals also hash alike.
    override fun hashCode(): Int {
        var result = uid ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (byMbruid ?: 0)
        result = 31 * result + (memberType?.hashCode() ?: 0)
        result = 31 * result + (memberPhoto?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (regisDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(uid=$uid, name=$name, by_mbruid=$byMbruid, member_type=$memberType, member_photo=$memberPhoto, price=$price, content=$content, d_regis=$regisDate)"
    }
}
