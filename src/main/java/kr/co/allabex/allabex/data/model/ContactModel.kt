/*
 * Carries a contact's name, number and profile URI, all nullable, through Parcels. writeToParcel
 * writes them as name, num, profileUri, and createFromParcel reads them back positionally in that
 * same order. Reordering either side would silently swap fields.
 */
package kr.co.allabex.allabex.data.model

import android.os.Parcel
import android.os.Parcelable

data class ContactModel(
    val name: String?,
    val num: String?,
    val profileUri: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(num)
        parcel.writeString(profileUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }

}
