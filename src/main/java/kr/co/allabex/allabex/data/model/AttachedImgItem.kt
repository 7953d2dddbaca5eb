/*
 * Holds one attached image as a local Uri, a remote URL and an optional uid, with Gson field names
 * taken from the annotations. It is parcelled by hand, so createFromParcel must read fields in
 * exactly the order writeToParcel writes them.
 */
package kr.co.allabex.allabex.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttachedImgItem(
        @SerializedName("uri")
        @Expose
        var uri: Uri? = null,

        @SerializedName("imgUrl")
        @Expose
        var imgUrl: String? = null,

        @SerializedName("imgUid")
        @Expose
        var imgUid: Int? = null
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(imgUrl)
        // A 0/1 flag marks whether imgUid follows.
        val uid = imgUid
        if (uid == null) {
            // For example, imgUid 5 writes 1 then 5, while null writes only 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<AttachedImgItem> {
        override fun createFromParcel(parcel: Parcel): AttachedImgItem {
            return AttachedImgItem(
                    parcel.readParcelable(AttachedImgItem::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AttachedImgItem?> {
            return arrayOfNulls(size)
        }
    }
}
