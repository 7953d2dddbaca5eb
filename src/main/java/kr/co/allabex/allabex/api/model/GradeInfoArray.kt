/*
 * Pairs an optional Total with an optional list of Grade items for Gson and Parcelable use. Nested
 * values are written through their own writeToParcel and rebuilt through their CREATOR. Each one
 * sits behind a 0/1 presence flag, and the list also carries a size prefix.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 평점
data class GradeInfoArray(
    @SerializedName("total") @Expose val total: Total?,
    @SerializedName("grade_list") @Expose val gradeList: List<Grade>?
) : Parcelable {
    // nullable 값은 존재 여부(0/1)를 먼저 읽는다
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Total.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Three grades are stored as 1, 3, then three Grade payloads, and this loop reads back
            // exactly three.
            val size = parcel.readInt()
            val list = ArrayList<Grade>(size)
            for (i in 0 until size) {
                list.add(Grade.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * Total goes first and the list second, the same order the parcel constructor reads them in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            total.writeToParcel(parcel, flags)
        }
        // A null list writes only 0, and an empty one writes 1 then 0, so the two cases stay
        // distinct after a round trip.
        if (gradeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gradeList.size)
            for (item in gradeList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GradeInfoArray(total=$total, grade_list=$gradeList)"
    }

    companion object CREATOR : Parcelable.Creator<GradeInfoArray> {
        override fun createFromParcel(parcel: Parcel): GradeInfoArray {
            return GradeInfoArray(parcel)
        }

        override fun newArray(size: Int): Array<GradeInfoArray?> {
            return arrayOfNulls(size)
        }
    }
}
