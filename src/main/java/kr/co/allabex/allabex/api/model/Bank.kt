/*
 * Holds one bank entry from the server JSON, mapped by Gson, and flattens it into an Android
 * Parcel so it can be passed between components. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order: the label, a 0/1 int for the flag, then a presence int and, if that
 * is 1, a count followed by each institution's own parcel data.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 은행 목록
 */
data class Bank constructor(
    @Expose
    @SerializedName("label")
    val label: String,
    @Expose
    @SerializedName("show_outside_fraud_reg")
    val showOutsideFraudReg: Boolean,
    @Expose
    @SerializedName("institutions")
    val institutions: List<Institution>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Bank>{
        override fun createFromParcel(parcel: Parcel): Bank {
            return Bank(
                parcel.readString()!!,
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else {
                    ArrayList<Institution>().apply {
                        repeat(parcel.readInt()){
                            add(Institution.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        label.let { dest.writeString(it) }
        (if (showOutsideFraudReg) 1 else 0).let { dest.writeInt(it) }
        if (institutions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(institutions.size)
            institutions.forEach { institution->
                institution.writeToParcel(dest, flags)
            }
        }
    }
}
