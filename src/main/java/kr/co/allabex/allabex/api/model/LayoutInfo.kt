/*
 * Carries three display strings (title, main text, button label) from JSON and passes them between
 * components as a Parcelable. Reading back depends only on the order in which the strings were
 * written, not on any field tags.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LayoutInfo(
    @SerializedName("title_text") @Expose val titleText: String?,
    @SerializedName("main_text") @Expose val mainText: String?,
    @SerializedName("btn_text") @Expose val buttonText: String?,
) : Parcelable {
    /**
     * The strings are read in the same order writeToParcel writes them: title, main, button.
     * Swapping either side silently mixes up the texts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    /**
     * No presence flag is written because writeString accepts null, and readString returns it
     * again as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeString(mainText)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LayoutInfo(title_text=$titleText, main_text=$mainText, btn_text=$buttonText)"
    }

    companion object CREATOR : Parcelable.Creator<LayoutInfo> {
        override fun createFromParcel(parcel: Parcel): LayoutInfo {
            return LayoutInfo(parcel)
        }

        override fun newArray(size: Int): Array<LayoutInfo?> {
            return arrayOfNulls(size)
        }
    }
}
