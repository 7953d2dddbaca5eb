/*
 * Holds one selectable answer with an id, a text and an allow value, for JSON and for Parcel
 * transfer. Both nullable Ints are written as a 0/1 flag, followed by the value only when the flag
 * is 1. The selection state changes at runtime and is carried only in JSON, not in the parcel.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

//단답식 스트링 선택 질문 내용
data class ReasonSelection(
    @SerializedName("uid") @Expose val uid: Int?,
    @SerializedName("reason_text") @Expose val reasonText: String?,
    @SerializedName("allow_bit") @Expose val allowBit: Int?,
) : Parcelable {
    /**
     * This is a body property, so equals, hashCode, copy and toString ignore it. It is not written
     * to the parcel and comes back false after unparcelling.
     */
    @SerializedName("isSelected") @Expose var isSelected = false
    // Nullable integers are preceded by a flag: 0 for null, 1 for a present value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    /**
     * For uid null and allowBit 3, the parcel holds 0, the text, 1, 3. The constructor reads these
     * values in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
        parcel.writeString(reasonText)
        // The constructor tests this flag as nonzero rather than equal to zero, which decodes the
        // same 0/1 values.
        if (allowBit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allowBit)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReasonSelection(uid=$uid, reason_text=$reasonText, allow_bit=$allowBit)"
    }

    companion object CREATOR : Parcelable.Creator<ReasonSelection> {
        override fun createFromParcel(parcel: Parcel): ReasonSelection {
            return ReasonSelection(parcel)
        }

        override fun newArray(size: Int): Array<ReasonSelection?> {
            return arrayOfNulls(size)
        }
    }
}
