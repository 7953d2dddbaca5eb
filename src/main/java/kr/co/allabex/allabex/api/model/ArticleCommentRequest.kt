/*
 * Holds the identifiers for a request about an article comment: a board id string plus three
 * optional integer uids. Gson serializes them under snake_case JSON names, and the class is also
 * Parcelable. writeToParcel and CREATOR.createFromParcel must agree field by field: the string
 * first, then for each uid a 0/1 presence flag, followed by the value only when the flag is 1.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArticleCommentRequest(
    @Expose @SerializedName("bbsid") val bbsid:String?,
    @Expose @SerializedName("article_uid") val articleUid:Int?,
    @Expose @SerializedName("comment_uid") val commentUid:Int?,
    @Expose @SerializedName("oneline_uid") val onelineUid:Int?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Request(bbsid=$bbsid, article_uid=$articleUid, comment_uid=$commentUid, oneline_uid=$onelineUid)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(bbsid)

            // A null uid is written as a lone 0, so the reader can tell it apart from a real uid
            // of 0. For example, articleUid=5 writes 1,5, while null writes only 0.
            if (articleUid == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(articleUid)
            }

            if (commentUid == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(commentUid)

            }

            if (onelineUid == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(onelineUid)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<ArticleCommentRequest> {
        override fun createFromParcel(parcel: Parcel): ArticleCommentRequest {
            // Kotlin evaluates arguments left to right, so the reads happen in the order the
            // writer wrote them. Each flag read decides whether a second readInt consumes a value.
            return ArticleCommentRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ArticleCommentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
