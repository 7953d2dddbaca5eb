/*
 * Holds one benefit entry that Gson reads from JSON under its snake_case keys and that Android
 * passes between components as a Parcelable. The parcel layout is three strings, then an int flag,
 * then the nested PremiumTooltip only when the flag is 1. writeToParcel and the private
 * constructor must follow that layout in the same order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/***
 * @parem title_text
 * @parem count_txt
 * @parem img_url
 * @parem tooltip_info
 */

data class Benefit(
    @Expose
    @SerializedName("title_text")
    val titleText: String?,
    @Expose
    @SerializedName("count_txt")
    val countTxt: String?,
    @Expose
    @SerializedName("img_url")
    val imgUrl: String?,
    @Expose
    @SerializedName("tooltip_info")
    val tooltipInfo: PremiumTooltip?
) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            PremiumTooltip.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Benefit(title_text=$titleText, count_txt=$countTxt, img_url=$imgUrl, tooltip_info=$tooltipInfo)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(titleText)
        writeString(countTxt)
        writeString(imgUrl)
        if (tooltipInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tooltipInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Benefit> = object : Parcelable.Creator<Benefit> {
            override fun createFromParcel(source: Parcel): Benefit = Benefit(source)
            override fun newArray(size: Int): Array<Benefit?> = arrayOfNulls(size)
        }
    }
}
