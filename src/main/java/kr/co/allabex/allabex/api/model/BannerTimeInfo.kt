/*
 * Holds a banner id and an optional millisecond time, filled from JSON by Gson and sent between
 * Android components as a Parcelable whose write and read order must match.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerTimeInfo(
    @Expose
    @SerializedName("id")
    val bannerId: String?,
    @Expose
    @SerializedName("timeMillis")
    val timeMillis: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BannerTimeInfo(id=$bannerId, timeMillis=$timeMillis)"
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(bannerId)
        // A nullable Long can't be written directly, so an int flag goes first: timeMillis 5000
        // writes the string, then 1, then 5000L, while null writes only 0.
        if (timeMillis == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(timeMillis)
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerTimeInfo> {
        override fun createFromParcel(parcel: android.os.Parcel): BannerTimeInfo {
            return BannerTimeInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BannerTimeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
