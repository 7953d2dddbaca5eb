package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarketInfo(
        @Expose @SerializedName("name") val name: String?,
        @Expose @SerializedName("uid") val uid: Int?,
        @Expose @SerializedName("name_save") val nameSave: String?,
        @Expose @SerializedName("image_url") val imageUrl: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present uid, 0 a null one
        uid?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(nameSave)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketInfo> {
        override fun createFromParcel(parcel: Parcel): MarketInfo {
            // Reads follow the write order, not the declaration order. Flag 0 gives a null uid;
            // otherwise the next int is the uid, e.g. 1 then 42 gives 42.
            val uid = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val nameSave = parcel.readString()
            val imageUrl = parcel.readString()
            return MarketInfo(name, uid, nameSave, imageUrl)
        }

        override fun newArray(size: Int): Array<MarketInfo?> {
            return arrayOfNulls(size)
        }
    }
}
