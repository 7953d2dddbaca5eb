package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReReleaseCompleteMessage(
    @SerializedName("msg_title") @Expose val msgTitle: String?,
    @SerializedName("msg_sub") @Expose val msgSub: String?,
    @SerializedName("msg_bottom") @Expose val msgBottom: String?
) : Parcelable {
    /**
     * Reads three strings in the same order writeToParcel writes them. Null strings round-trip
     * without a presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A new field must go in at the same position here and in the Parcel constructor, or the reads
     * shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgTitle)
        parcel.writeString(msgSub)
        parcel.writeString(msgBottom)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Content(msg_title=$msgTitle, msg_sub=$msgSub, msg_bottom=$msgBottom)"
    }

    companion object CREATOR : Parcelable.Creator<ReReleaseCompleteMessage> {
        override fun createFromParcel(parcel: Parcel): ReReleaseCompleteMessage {
            return ReReleaseCompleteMessage(parcel)
        }

        override fun newArray(size: Int): Array<ReReleaseCompleteMessage?> {
            return arrayOfNulls(size)
        }
    }
}
