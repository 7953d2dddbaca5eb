/*
 * Gson model for a Durumi block, with five text fields, a link and an optional count, which can
 * also be written to and rebuilt from an Android Parcel. The parcel layout puts the count, with
 * its presence int, ahead of the strings, while the constructor takes the count fourth.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 두루미 정보
 */
data class DurumiInfo constructor(
    @Expose
    @SerializedName("durumi_content")
    val durumiContent: String?,
    @Expose
    @SerializedName("durumi_button")
    val durumiButton: String?,
    @Expose
    @SerializedName("durumi_top")
    val durumiTop: String?,
    @Expose
    @SerializedName("durumi_count")
    val durumiCount: Int?,
    @Expose
    @SerializedName("durumi_bottom")
    val durumiBottom: String?,
    @Expose
    @SerializedName("durumi_url")
    val durumiUrl: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DurumiInfo>{
        override fun createFromParcel(parcel: Parcel): DurumiInfo {
            // The count is written first, before the strings
            val durumiCount = if (parcel.readInt() == 0) null else parcel.readInt()
            return DurumiInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                durumiCount,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DurumiInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (durumiCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durumiCount)
        }
        durumiContent.let { parcel.writeString(it) }
        durumiButton.let { parcel.writeString(it) }
        durumiTop.let { parcel.writeString(it) }
        durumiBottom.let { parcel.writeString(it) }
        durumiUrl.let { parcel.writeString(it) }
    }
}
