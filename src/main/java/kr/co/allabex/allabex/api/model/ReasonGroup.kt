/*
 * Describes one question group and its list of answer choices, parsed from JSON and passed between
 * components as a Parcelable. In the parcel, the nullable Int and the nullable list are each
 * preceded by a 0/1 flag, and the strings are written bare. Each choice is written inline with
 * ReasonSelection's own format. For groupUid 7 with two choices, the parcel holds 1, 7, three
 * strings, 1, 2, and then the two choice records.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReasonGroup(
    @SerializedName("group_uid") @Expose val groupUid: Int?,
    @SerializedName("group_question") @Expose val groupQuestion: String?,
    @SerializedName("group_header") @Expose val groupHeader: String?,
    @SerializedName("group_name") @Expose val groupName: String?,
    @SerializedName("reason_selection_list") @Expose val reasonSelectionList: List<ReasonSelection>?,
) : Parcelable {
    /**
     * This is declared in the body rather than the constructor, so it is left out of equals,
     * hashCode, copy and toString. It is also not parcelled, so it reads back as false after
     * unparcelling.
     */
    @Expose @SerializedName("isShowing") private var isShowing = false

    // Nullable values are preceded by a flag: 0 for null, 1 for a present value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count written before the items sets the loop length. A size of zero gives an
            // empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<ReasonSelection>(size)
            for (i in 0 until size) list.add(ReasonSelection.CREATOR.createFromParcel(parcel))
            list
        }) {
    }

    /**
     * The field order here must match the constructor's reads exactly, or every later value
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (groupUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupUid)
        }
        parcel.writeString(groupQuestion)
        parcel.writeString(groupHeader)
        parcel.writeString(groupName)
        // A null list writes only the 0 flag. A present list writes 1, then its size, then each
        // item.
        if (reasonSelectionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasonSelectionList.size)
            for (item in reasonSelectionList) item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Reason(group_uid=$groupUid, group_question=$groupQuestion, group_header=$groupHeader, " +
            "group_name=$groupName, reason_selection_list=$reasonSelectionList)"
    }

    companion object CREATOR : Parcelable.Creator<ReasonGroup> {
        override fun createFromParcel(parcel: Parcel): ReasonGroup {
            return ReasonGroup(parcel)
        }

        override fun newArray(size: Int): Array<ReasonGroup?> {
            return arrayOfNulls(size)
        }
    }
}
