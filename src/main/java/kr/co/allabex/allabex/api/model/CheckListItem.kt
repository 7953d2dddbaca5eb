/*
 * Holds a sign/value pair of strings read by Gson, plus a mutable checkedYes answer, and is
 * Parcelable. Only sign and value go into the parcel. checkedYes therefore comes back as null
 * after a parcel round trip and is left out of toString.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckListItem(
    @Expose @SerializedName("sign") val sign:String?,
    @Expose @SerializedName("value") val value:String?
):Parcelable{

    /**
     * Declared in the class body, not the constructor, so equals, hashCode and copy ignore it.
     */
    @Expose @SerializedName("isCheckedYes") var checkedYes: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CheckList(sign=$sign, value=$value)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(sign)
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckListItem> {
        override fun createFromParcel(parcel: Parcel): CheckListItem {
            return CheckListItem(
                parcel.readString(),
                parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<CheckListItem?> {
            return arrayOfNulls(size)
        }
    }
}
