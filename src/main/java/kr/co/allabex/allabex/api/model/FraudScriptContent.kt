package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nullable Ints are stored as a 0/1 presence flag followed by the value. Strings go in directly,
 * and checkList as flag, count, then items.
 */
data class FraudScriptContent(
    @Expose @SerializedName("reason_code") val reasonCode: Int?,
    @Expose @SerializedName("reason_msg")  val reasonMsg: String?,

    @Expose @SerializedName("uid")  val uid: Int?,
    @Expose @SerializedName("name") val name: String?,

    @Expose @SerializedName("check_list") val checkList: List<CheckListItem>?,

    @Expose @SerializedName("script_start")       val scriptStart: String?,
    @Expose @SerializedName("script_rec_notice")  val scriptRecNotice: String?,
    @Expose @SerializedName("script")  val script: String?,
    @Expose @SerializedName("script_end")   val scriptEnd: String?,

    @Expose @SerializedName("notice_scrollable_title") val noticeScrollableTitle: String?,
    @Expose @SerializedName("notice_scrollable_main")  val noticeScrollableMain: String?
): Parcelable {
    /**
     * Reads mirror writeToParcel field for field. A mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        // presence flag, then item count, then the items
        if (parcel.readInt() != 0) {
            // A count of 0 gives an empty list, which is distinct from a null list flagged by 0.
            val size = parcel.readInt()
            val list = ArrayList<CheckListItem>(size)
            for (i in 0 until size) {
                // Items are read from the same parcel, so each must consume exactly what
                // CheckListItem.writeToParcel wrote.
                list.add(CheckListItem.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reasonCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasonCode!!)
        }
        parcel.writeString(reasonMsg)
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid!!)
        }
        parcel.writeString(name)
        if (checkList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This count tells the reader how many items to consume. For example, 3 means three
            // CheckListItem reads before scriptStart.
            parcel.writeInt(checkList.size)
            for (model in checkList) {
                model.writeToParcel(parcel, flags)
            }
        }
        // These six strings must stay in this order, matching the six trailing readString calls.
        parcel.writeString(scriptStart)
        parcel.writeString(scriptRecNotice)
        parcel.writeString(script)
        parcel.writeString(scriptEnd)
        parcel.writeString(noticeScrollableTitle)
        parcel.writeString(noticeScrollableMain)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Content(reason_code=$reasonCode, reason_msg=$reasonMsg, uid=$uid, name=$name, check_list=$checkList, " +
                "script_start=$scriptStart, script_rec_notice=$scriptRecNotice, script=$script, " +
                "script_end=$scriptEnd, notice_scrollable_title=$noticeScrollableTitle, " +
                "notice_scrollable_main=$noticeScrollableMain)"
    }

    companion object CREATOR : Parcelable.Creator<FraudScriptContent> {
        override fun createFromParcel(parcel: Parcel): FraudScriptContent {
            return FraudScriptContent(parcel)
        }

        override fun newArray(size: Int): Array<FraudScriptContent?> {
            return arrayOfNulls(size)
        }
    }
}
