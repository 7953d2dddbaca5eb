/*
 * Maps a JSON object of cheat statistics through Gson and lets it pass between Android components
 * as a Parcelable. A Parcel carries no keys, so writeToParcel and the Parcel constructor must keep
 * the same field order. The companion CREATOR hands each incoming parcel to that constructor.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheatRecord(

    @Expose
    @SerializedName("cheat_count")
    val cheatCount: Int?,

    @Expose
    @SerializedName("cheat_cost")
    val cheatCost: Long?,

    @Expose
    @SerializedName("cheat_pattern")
    val cheatPattern: String?,

    @Expose
    @SerializedName("cheat_item")
    val cheatItem: String?,

    @Expose
    @SerializedName("cheat_first_date")
    val cheatFirstDate: String?,

    @Expose
    @SerializedName("cheat_last_date")
    val cheatLastDate: String?

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if(cheatCount == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(cheatCount) }
        // The flag is written first and the value only inside also. For cheatCount = 3 and
        // cheatCost = null this writes 1, 3, then 0 with no long after it, and then the four
        // strings.
        if(cheatCost == null) out.writeInt(0) else out.writeInt(1).also { out.writeLong(cheatCost) }
        with(out) {
            writeString(cheatPattern)
            writeString(cheatItem)
            writeString(cheatFirstDate)
            writeString(cheatLastDate)
        }
    }

    override fun toString(): String {
        return "FraudAnalysisArray(cheat_count=$cheatCount, cheat_cost=$cheatCost, cheat_pattern=$cheatPattern, " +
                "cheat_item=$cheatItem, cheat_first_date=$cheatFirstDate, cheat_last_date=$cheatLastDate)"
    }

    /**
     * Reads each flag before deciding whether to read a value, mirroring writeToParcel. The
     * argument order of the primary constructor fixes which read lands in which property.
     */
    internal constructor(`in`: Parcel): this (
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else `in`.readLong(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheatRecord> = CheatRecordCreator()
    }

    class CheatRecordCreator: Parcelable.Creator<CheatRecord> {
        override fun createFromParcel(parcel: Parcel): CheatRecord {
            return CheatRecord(parcel)
        }

        override fun newArray(size: Int): Array<CheatRecord?> {
            return arrayOfNulls(size)
        }

    }
}
