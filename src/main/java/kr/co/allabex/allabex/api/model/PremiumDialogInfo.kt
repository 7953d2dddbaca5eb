/*
 * Carries the texts, display flag and button type for a premium dialog, mapped from snake_case
 * JSON keys, and flattens them into a Parcel so the dialog info can cross Android components.
 * writeToParcel and createFromParcel must agree on the field order: six strings, then the nullable
 * showBit, then buttonType. The three var fields can be reassigned after parsing, unlike the other
 * fields.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PremiumDialogInfo (
        @Expose @SerializedName("title_text") val titleText: String?,
        @Expose @SerializedName("main_text") val mainText: String?,
        @Expose @SerializedName("add_text") val addText: String?,
        @Expose @SerializedName("btn_text") val btnText: String?,
        @Expose @SerializedName("btn_point_text") var btnPointText: String?,
        @Expose @SerializedName("btn_ad_text") var btnAdText: String?,
        @Expose @SerializedName("show_bit") var showBit: Int?,
        @Expose @SerializedName("button_type") val buttonType: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(mainText)
        parcel.writeString(addText)
        parcel.writeString(btnText)
        parcel.writeString(btnPointText)
        parcel.writeString(btnAdText)
        // A leading 1 marks a present showBit, 0 a null one
        showBit?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        parcel.writeString(buttonType)
    }

    companion object CREATOR : Parcelable.Creator<PremiumDialogInfo> {
        override fun createFromParcel(parcel: Parcel): PremiumDialogInfo {
            val titleText = parcel.readString()
            val mainText = parcel.readString()
            val addText = parcel.readString()
            val btnText = parcel.readString()
            val btnPointText = parcel.readString()
            val btnAdText = parcel.readString()
            // The marker int is read first, and the second int is consumed only when the marker is
            // nonzero, so a null showBit takes one int and a present value such as 3 takes two (1,
            // then 3).
            val showBit = if (parcel.readInt() == 0) null else parcel.readInt()
            val buttonType = parcel.readString()
            return PremiumDialogInfo(titleText, mainText, addText, btnText, btnPointText, btnAdText, showBit, buttonType)
        }

        override fun newArray(size: Int): Array<PremiumDialogInfo?> {
            return arrayOfNulls(size)
        }
    }
}
