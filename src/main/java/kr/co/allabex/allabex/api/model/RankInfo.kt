/*
 * Holds a ranking entry with a uid, count, category and percent. Gson reads it from "uid", "cnt",
 * "category" and "percent", and it can travel in a Parcel. Each nullable number is written as a
 * 0/1 presence flag, followed by the value only when the flag is 1. The category string is written
 * directly. The Parcel constructor must read in exactly the order writeToParcel writes.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RankInfo(
    @Expose @SerializedName("uid")      val uid: Int?,
    @Expose @SerializedName("cnt")      val count: Int?,
    @Expose @SerializedName("category") val category: String?,
    @Expose @SerializedName("percent")  val percent: Float?
): Parcelable {
    /**
     * Reads in writeToParcel order: uid, count, category, percent. For example, uid=3, count=null,
     * category="a", percent=0.5f is written as 1,3,0,"a",1,0.5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readFloat() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid!!)
        }

        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }

        // The string needs no flag, because Parcel writeString/readString carry null themselves.
        parcel.writeString(category)

        if (percent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(percent!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RankInfo(uid=$uid, cnt=$count, category=$category, percent=$percent)"
    }

    /**
     * Used by Android to rebuild RankInfo from a Parcel or to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<RankInfo> {
        override fun createFromParcel(parcel: Parcel): RankInfo {
            return RankInfo(parcel)
        }

        override fun newArray(size: Int): Array<RankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
