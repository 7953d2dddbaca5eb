/*
 * Carries the article, file and comment ids that Gson maps to article_uid, file_uid and
 * comment_uid, and lets the same request travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the fields in one fixed order: the file_uid string first, then a
 * presence flag and a value for article_uid, then the same for comment_uid. hashCode and toString
 * are written by hand.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArticleFileRequest(
        @SerializedName("article_uid") @Expose
        val articleUid: Int?,
        @SerializedName("file_uid") @Expose
        val fileUid: String?,
        @SerializedName("comment_uid") @Expose
        val commentUid: Int?
): Parcelable {
    /**
     * A nullable int goes out as a flag and then the value. With articleUid 7 and commentUid null,
     * this writes the string, then 1 and 7, then a lone 0.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(fileUid)

        if(articleUid == null)
            parcel.writeInt(0)
        else
            parcel.writeInt(1)?.also { parcel.writeInt(articleUid) }

        if(commentUid == null)
            parcel.writeInt(0)
        else
            parcel.writeInt(1)?.also { parcel.writeInt(commentUid) }
    }

    override fun describeContents() = 0

    // Hash follows the field order file_uid, article_uid, comment_uid
    override fun hashCode(): Int {
        var result = fileUid?.hashCode() ?: 0
        result = result * 31 + (articleUid?.hashCode() ?: 0)
        result = result * 31 + (commentUid?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
            "Request(file_uid=$fileUid, article_uid=$articleUid, comment_uid=$commentUid)"

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ArticleFileRequest> {

            override fun createFromParcel(parcel: Parcel): ArticleFileRequest {
                val fileUid = parcel.readString()
                // Any nonzero flag counts as present, and the value int is read only then, so the
                // next flag lines up.
                val articleUid = if (parcel.readInt() == 0) null else parcel.readInt()
                val commentUid = if (parcel.readInt() == 0) null else parcel.readInt()

                // Values go back in constructor order, not the order they were read.
                return ArticleFileRequest(
                        articleUid, fileUid, commentUid
                )
            }

            override fun newArray(size: Int): Array<ArticleFileRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
