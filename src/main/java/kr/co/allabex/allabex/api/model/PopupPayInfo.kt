/*
 * Holds a title and message that Gson reads from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes title then msg, and the nested creator reads them back in
 * that same order into the constructor.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PopupPayInfo(@field:Expose @field:SerializedName("title") private val title: String?, @field:Expose @field:SerializedName("msg") private val msg: String?) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupPayInfo) return false
        if (title != other.title) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PopupPayInfo(title=$title, msg=$msg)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(msg)
    }

    class PopupPayInfoCreator : Parcelable.Creator<PopupPayInfo> {
        override fun createFromParcel(parcel: Parcel): PopupPayInfo {
            // Swapping either the writes or these reads would put the title into msg and the
            // message into title.
            return PopupPayInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PopupPayInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PopupPayInfoCreator()
    }
}
