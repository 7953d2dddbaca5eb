/*
 * Holds the fields of a comment request, which Gson sends as JSON and Android Parcels pass between
 * components. writeToParcel and the Parcel constructor must agree field by field. Strings are
 * written directly. Each nullable Int is written as a presence flag, 0 or 1, followed by the value
 * only when the flag is 1. CREATOR rebuilds instances through the Parcel constructor.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @Expose @SerializedName("bbsid") val bbsid: String?,
    @Expose @SerializedName("article_uid") val articleUid: Int?,
    @Expose @SerializedName("comment_uid") val commentUid: Int?,
    @Expose @SerializedName("parentmbr") val parentMember: Int?,
    @Expose @SerializedName("content") val content: String?,  // 댓글 내용

    @Expose @SerializedName("oneline_uid") var onelineUid: Int?
): Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A 0 flag yields null without reading a value.
     * For example, articleUid=null, commentUid=7 is written as 0,1,7, so the reader gets null and
     * then 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bbsid)
        if (articleUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(articleUid)
        }
        if (commentUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentUid)
        }
        if (parentMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentMember)
        }
        parcel.writeString(content)
        // onelineUid is a var, so Kotlin won't smart-cast it after the null check, and the write
        // needs !!.
        if (onelineUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onelineUid!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Request(bbsid=$bbsid, article_uid=$articleUid, comment_uid=$commentUid, parentmbr=$parentMember, " +
                "content=$content, oneline_uid=$onelineUid)"
    }

    /**
     * The Android Parcelable mechanism looks up CREATOR to rebuild instances. newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CommentRequest> {
        override fun createFromParcel(parcel: Parcel): CommentRequest {
            return CommentRequest(parcel)
        }

        override fun newArray(size: Int): Array<CommentRequest?> {
            return arrayOfNulls(size)
        }
    }

}
