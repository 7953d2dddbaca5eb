/*
 * Holds one row of a benefit table, a title and two benefit texts, and passes it through an
 * Android Parcel as three strings.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 혜택 안내 테이블
 */
data class BenefitTable constructor(
    @SerializedName("title")
    val title: String?,
    @SerializedName("normal_benefit")
    val normalBenefit: String?,
    @SerializedName("premium_benefit")
    val premiumBenefit: String?
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<BenefitTable>{
        override fun createFromParcel(parcel: Parcel): BenefitTable {
            // Parcel.writeString accepts null and readString returns it, so these nullable fields
            // need no presence flag; they must be read as title, normal, then premium, or the
            // fields would cross.
            return BenefitTable(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BenefitTable?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.let { dest.writeString(it) }
        normalBenefit.let { dest.writeString(it) }
        premiumBenefit.let { dest.writeString(it) }
    }
}
