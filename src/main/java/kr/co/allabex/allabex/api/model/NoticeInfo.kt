/*
 * Holds the two tooltip strings of a search result's notice and lets Android parcel them.
 * writeToParcel writes the title and then the main text, and CREATOR reads them back in that same
 * order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The tooltip of the "safety" premium menu on a search result (NormalInfo.notice_info).
 */
data class NoticeInfo(
    @Expose @SerializedName("msg_tooltip_title") val msgTooltipTitle: String?,
    @Expose @SerializedName("msg_tooltip_main") val msgTooltipMain: String?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order, title then main, must match the two reads in createFromParcel, or the
     * fields swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgTooltipTitle)
        parcel.writeString(msgTooltipMain)
    }

    companion object CREATOR : Parcelable.Creator<NoticeInfo> {
        /**
         * Arguments are evaluated left to right, so the first readString fills msgTooltipTitle.
         */
        override fun createFromParcel(parcel: Parcel) = NoticeInfo(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<NoticeInfo?> = arrayOfNulls(size)
    }
}
