/*
 * Holds the grade_info object from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in step, and CREATOR is the entry
 * point the platform uses to rebuild an instance.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentGrade(
    @SerializedName("grade_info") @Expose val gradeInfo: ProfileContent?,
) : Parcelable {
    // A leading flag marks whether the grade info is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProfileContent.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * Writes 0 alone for a missing grade, or writes 1 and then the nested ProfileContent's own
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (gradeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gradeInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Content(grade_info=$gradeInfo)"
    }

    /**
     * Named CREATOR so the Parcelable machinery can find it. It delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ContentGrade> {
        override fun createFromParcel(parcel: Parcel): ContentGrade {
            return ContentGrade(parcel)
        }

        override fun newArray(size: Int): Array<ContentGrade?> {
            return arrayOfNulls(size)
        }
    }
}
