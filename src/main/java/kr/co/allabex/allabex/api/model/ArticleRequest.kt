/*
 * Holds a request's seven constructor fields as a Gson-annotated object that can also pass between
 * Android components as a Parcelable. The parcel constructor must read values in exactly the order
 * writeToParcel writes them. Each nullable Int is preceded by a 0/1 presence flag. CREATOR
 * rebuilds instances through that constructor.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArticleRequest(
    @SerializedName("bbsid") @Expose private val bbsId: String?,
    @SerializedName("article_uid") @Expose private val articleUid: Int?,
    @SerializedName("parentmbr") @Expose private val parentMember: Int?,
    @SerializedName("subject") @Expose private val subject: String?,
    @SerializedName("content") @Expose private val content: String?,
    @SerializedName("upload") @Expose private val upload: String?,
    @SerializedName("comment_uid") @Expose private val commentUid: Int?,
) : Parcelable {
    // 생성자, equals, parcel 에 포함되지 않는 필드
    @SerializedName("upfile")
    @Expose
    private var upFile: String? = null

    // nullable 값은 존재 여부(0/1)를 먼저 읽는다
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Write order is the read contract: bbsId, flagged articleUid, flagged parentMember, subject,
     * content, upload, then flagged commentUid. Reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bbsId)
        // articleUid = 7 writes 1 then 7, while null writes only 0, so the reader checks the flag
        // before reading a value.
        if (articleUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(articleUid)
        }
        if (parentMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentMember)
        }
        parcel.writeString(subject)
        parcel.writeString(content)
        parcel.writeString(upload)
        if (commentUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentUid)
        }
    }

    /**
     * 0 means no file descriptors are marked among the parcel contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * upFile is left out of the text, just as it is left out of the parcel.
     */
    override fun toString(): String {
        return "Request(bbsid=$bbsId, article_uid=$articleUid, parentmbr=$parentMember, subject=$subject, " +
            "content=$content, upload=$upload, comment_uid=$commentUid)"
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<ArticleRequest> {
        override fun createFromParcel(parcel: Parcel): ArticleRequest {
            return ArticleRequest(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ArticleRequest?> {
            return arrayOfNulls(size)
        }
    }
}
