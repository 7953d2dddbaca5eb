/*
 * Holds a result from Gson, made up of a success code, a timestamp and a message, and can travel
 * through an Android Parcel. writeToParcel writes the nullable success code first, as a flag and a
 * value, and then both strings. CREATOR reads them in that order and then passes the values in
 * constructor order, with timestamp first.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuccessInfo(
    @SerializedName("timestamp") @Expose
    val timestamp :String?,

    @SerializedName("success")  @Expose
    val success :Int?,
    @SerializedName("success_string")  @Expose
    val successString :String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // With success 1 the parcel gets the ints 1 and 1, then the two strings. With null it gets
        // only 0 before the strings.
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(success)
        }
        out.writeString(timestamp)
        out.writeString(successString)
    }

    override fun describeContents() = 0

    // Hash follows the field order success, timestamp, success_string
    override fun hashCode(): Int {
        // For success 2 with both strings null, the hash is 2*31*31 = 1922.
        var result = success?.hashCode() ?: 0
        result = result * 31 + (timestamp?.hashCode() ?: 0)
        result = result * 31 + (successString?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "Account1wonList(success=$success, timestamp=$timestamp, success_string=$successString)"

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<SuccessInfo> {

            override fun createFromParcel(parcel: Parcel): SuccessInfo {
                val success: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val timestamp =  parcel.readString()
                val successString =  parcel.readString()

                return SuccessInfo(timestamp, success, successString)
            }

            override fun newArray(size: Int): Array<SuccessInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
