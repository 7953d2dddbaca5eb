/*
 * Represents one selectable reason, with a uid and text from JSON and a mutable checked flag read
 * from isChecked, that can be passed as a Parcelable. The parcel holds a flagged nullable uid, the
 * reason string, then checked as an int, and is read back in that order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OutReason(
    @Expose
    @SerializedName("uid")
    val uid: Int?,
    @Expose
    @SerializedName("reason")
    val reason: String?,
    @Expose
    @SerializedName("isChecked")
    var checked: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Includes checked, matching the data-class equals, so toggling checked changes the hash of
     * the same instance.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + if (checked) 1 else 0
        return result
    }

    override fun toString(): String {
        return "OutReason(" +
                "uid=$uid, " +
                "reason=$reason, " +
                "isChecked=$checked" +
                ")"
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        if (uid == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(uid)
        }
        out.writeString(reason)
        out.writeInt(if (checked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OutReason> {
        /**
         * Arguments are evaluated left to right, so the uid flag is read before the uid itself and
         * the reason before checked; any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: android.os.Parcel): OutReason {
            return OutReason(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OutReason?> {
            return arrayOfNulls(size)
        }
    }
}
