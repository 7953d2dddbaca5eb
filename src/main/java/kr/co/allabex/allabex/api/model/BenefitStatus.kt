/*
 * Carries a benefit month and a list of benefits parsed by Gson, and writes them to an Android
 * Parcel as two presence-flagged blocks. The reader in CREATOR must take values in the write
 * order: month flag and value, then list flag, size and each Benefit's parcel data.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 혜택 현황
 */
data class BenefitStatus constructor(
    @Expose
    @SerializedName("benefit_month")
    val benefitMonth : Int?,
    @Expose
    @SerializedName("benefit_list")
    val benefitList : List<Benefit>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BenefitStatus>{
        override fun createFromParcel(parcel: Parcel): BenefitStatus {
            return BenefitStatus(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    ArrayList<Benefit>().apply {
                        repeat(parcel.readInt()){
                            add(Benefit.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BenefitStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (benefitMonth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(benefitMonth)
        }
        if (benefitList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the items so that repeat() on the reading side knows how
            // many Benefit records to rebuild.
            dest.writeInt(benefitList.size)
            benefitList.forEach { benefit->
                benefit.writeToParcel(dest, flags)
            }
        }
    }
}
