/*
 * Models a board post or comment parsed by Gson and passes it between Android components as a
 * Parcelable, carrying nested one-line replies, writer info and attached files with it.
 * OneLine.toPost turns a reply into a Post tagged ONELINE, so one list can hold both kinds.
 * writeToParcel and PostCreator.createFromParcel share a single field order: each nullable value
 * is a 0/1 presence int followed by its data, and lists add a size before their items. A change on
 * either side must be mirrored on the other, or every later field is read from the wrong offset.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.utils.DateFormatUtils

data class Post(
    @Expose @SerializedName("uid") val uid: Int?,
    @Expose @SerializedName("content") val content: String?,
    @Expose @SerializedName("hidden") val hidden: Int?,
    @Expose @SerializedName("notice") private val notice: Int?,
    @Expose @SerializedName("d_regis") private val registerDate: String?,
    @Expose @SerializedName("comment_uid") val commentUid: Int?,
    @Expose @SerializedName("bbsid") var bbsId: String?,
    @Expose @SerializedName("article_uid") var articleUid: Int?,
    @Expose @SerializedName("parentmbr") var parentMember: Int?,
    @Expose @SerializedName("oneline") val onelines: List<OneLine>?,
    @Expose @SerializedName("writer_info") val writerInfo: WriterInfo?,
    @Expose @SerializedName("file_info_list") val fileInfoList: List<FileInfo>?,
    @Expose @SerializedName("viewType") var viewType: CommentType?
) : Parcelable {

    override fun toString(): String {
        return "Content(uid=$uid, content=$content, hidden=$hidden, notice=$notice, d_regis=$registerDate, " +
                "comment_uid=$commentUid, bbsid=$bbsId, article_uid=$articleUid, parentmbr=$parentMember, " +
                "oneline=$onelines, writer_info=$writerInfo, file_info_list=$fileInfoList, viewType=$viewType)"
    }

    /**
     * Falls back to a fixed label when there is no writer info or when getMemberNameOrDefault
     * yields null.
     */
    fun getWriterName() = writerInfo?.getMemberNameOrDefault() ?: "알 수 없는 사용자"

    fun getWriterId() = writerInfo?.memberPhoto

    /**
     * Returns an empty string for a missing date instead of passing null to
     * DateFormatUtils.formatRelativeTimeShort.
     */
    fun getRegisterDate() = if (registerDate != null) DateFormatUtils.formatRelativeTimeShort(registerDate) else ""

    /**
     * A short reply nested under a comment. All its fields are private, so callers reach its data
     * only by converting it with toPost.
     */
    data class OneLine(
        @Expose @SerializedName("uid") private val uid: Int?,
        @Expose @SerializedName("content") private val content: String?,
        @Expose @SerializedName("d_regis") private val registerDate: String?,
        @Expose @SerializedName("writer_info") private val writerInfo: WriterInfo?
    ) : Parcelable {

        override fun toString(): String {
            return "Oneline(uid=$uid, content=$content, d_regis=$registerDate, writer_info=$writerInfo)"
        }

        /**
         * Copies the reply's own uid, text, date and writer, and takes the parent member and
         * comment uid from the caller because the reply does not store them. Hidden and notice
         * become 0; the board id, article id, nested replies and files become null; viewType is
         * ONELINE.
         */
        fun toPost(parentMember: Int?, commentUid: Int?): Post {
            return Post(
                uid = uid,
                content = content,
                hidden = 0,
                notice = 0,
                registerDate = registerDate,
                commentUid = commentUid,
                bbsId = null,
                articleUid = null,
                parentMember = parentMember,
                onelines = null,
                writerInfo = writerInfo,
                fileInfoList = null,
                CommentType.ONELINE
            )
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OneLine> = OneLineCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same flag-then-value layout as Post. The writer info is delegated to
         * WriterInfo.writeToParcel, and OneLineCreator hands those bytes to WriterInfo.CREATOR, so
         * the two must stay paired.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (uid == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(uid)
            }
            out.writeString(content)
            out.writeString(registerDate)
            if (writerInfo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                writerInfo.writeToParcel(out, flags)
            }
        }

        class OneLineCreator : Parcelable.Creator<OneLine> {
            override fun createFromParcel(parcel: Parcel): OneLine {
                // Reads fields in exactly the order writeToParcel wrote them: uid flag and value,
                // content, date, then writer flag and object.
                val uid = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                val content = parcel.readString()
                val registerDate = parcel.readString()
                val writerInfo = parcel.readInt().let {
                    if (it == 0)
                        null
                    else
                        WriterInfo.CREATOR.createFromParcel(parcel)
                }
                return OneLine(uid, content, registerDate, writerInfo)
            }

            override fun newArray(size: Int): Array<OneLine?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Writes the thirteen fields in constructor order. For uid = 7 and content = "hi", the parcel
     * starts [1, 7, "hi", ...]; with uid = null it starts [0, "hi", ...], so the reader uses the
     * flag to decide how many ints to consume.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (uid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(uid)
        }
        out.writeString(content)
        if (hidden == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hidden)
        }
        if (notice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(notice)
        }
        out.writeString(registerDate)
        if (commentUid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(commentUid)
        }
        out.writeString(bbsId)
        if (articleUid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(articleUid!!)
        }
        if (parentMember == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parentMember!!)
        }
        // A list is written as a flag, a size and then each item in order. Two replies give [1, 2,
        // reply, reply]; an empty list gives [1, 0] and is restored as an empty list rather than
        // null.
        if (onelines == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(onelines.size)
            for (item in onelines) {
                item.writeToParcel(out, flags)
            }
        }
        if (writerInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            writerInfo.writeToParcel(out, flags)
        }
        if (fileInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fileInfoList.size)
            for (item in fileInfoList) {
                item.writeToParcel(out, flags)
            }
        }
        // The enum is stored by its name rather than its ordinal, so reordering CommentType
        // constants does not change how a parcel is read, but renaming one does.
        if (viewType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(viewType!!.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = PostCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class PostCreator : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            // A flag of 0 means null; any other value means the real int follows.
            val uid = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val content = parcel.readString()
            val hidden = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val notice = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val registerDate = parcel.readString()
            val commentUid = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val bbsId = parcel.readString()
            val articleUid = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val parentMember = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val onelines = parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Pre-sizes the list with the count read from the parcel, then lets
                    // OneLine.CREATOR consume each item's bytes in turn.
                    val array = ArrayList<OneLine>(size)
                    for (i in 0 until size) {
                        array.add(OneLine.CREATOR.createFromParcel(parcel))
                    }
                    array
                }
            }
            val writerInfo = parcel.readInt().let { if (it == 0) null else WriterInfo.CREATOR.createFromParcel(parcel) }
            val fileInfoList = parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val array = ArrayList<FileInfo>(size)
                    for (i in 0 until size) {
                        array.add(FileInfo.CREATOR.createFromParcel(parcel))
                    }
                    array
                }
            }
            // valueOf throws if the stored name is not a current CommentType constant.
            val viewType = parcel.readInt().let { if (it == 0) null else CommentType.valueOf(parcel.readString()!!) }
            return Post(
                uid,
                content,
                hidden,
                notice,
                registerDate,
                commentUid,
                bbsId,
                articleUid,
                parentMember,
                onelines,
                writerInfo,
                fileInfoList,
                viewType
            )
        }

        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }
}
