/*
 * Holds a popup's title and contents, read from the JSON keys "title" and "contents", and lets the
 * popup pass between Android components as a Parcelable.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoSearchPopup(
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("contents") val contents: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(contents)
    }

    companion object CREATOR : Parcelable.Creator<AutoSearchPopup> {
        override fun createFromParcel(parcel: Parcel): AutoSearchPopup {
            // Reads the two strings in the same order writeToParcel wrote them, so swapping either
            // side would swap the title and the contents.
            return AutoSearchPopup(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AutoSearchPopup?> {
            return arrayOfNulls(size)
        }
    }
}
