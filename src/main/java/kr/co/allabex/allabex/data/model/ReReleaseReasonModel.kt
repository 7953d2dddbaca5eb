/*
 * Holds one selectable reason item that Gson maps from the text and uid keys and that Android
 * passes between components as a Parcelable, written and read back in the same field order.
 */
package kr.co.allabex.allabex.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

object ReReleaseReasonModel {
    data class NormalItem(
        @Expose @SerializedName("text") val text: String?,
        @Expose @SerializedName("uid") var uid: Int? = null,
        var isSelected : Boolean = false,
        var detailText : String? = null
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(text)
                // a null uid is written as a single 0, otherwise 1 followed by the value
                val uid = this@NormalItem.uid
                if (uid == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(uid)
                }
                writeInt(if(isSelected) 1 else 0)
                writeString(detailText)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NormalItem> = Creator()
        }

        class Creator : Parcelable.Creator<NormalItem> {
            override fun createFromParcel(parcel: Parcel): NormalItem {
                // Arguments are evaluated left to right, so the reads follow the write order, and
                // a leading 0 gives a null uid without reading a value.
                return NormalItem(
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<NormalItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
