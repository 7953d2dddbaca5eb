/*
 * Carries the texts, image address and button target of a premium tooltip, decoded by Gson and
 * passed between Android components as a Parcelable. All six fields are nullable strings, so they
 * are written and read as plain strings with no presence flags.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PremiumTooltip(

    @Expose
    @SerializedName("title_text")
    val titleText: String?,

    @Expose
    @SerializedName("main_text")
    val mainText: String?,

    @Expose
    @SerializedName("add_text")
    val addText: String?,

    @Expose
    @SerializedName("img_url")
    val imgUrl: String?,

    @Expose
    @SerializedName("btn_text")
    val btnText: String?,

    @Expose
    @SerializedName("btn_path")
    val btnPath: String?

): Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null and readString returns it as null, so no flag is needed.
     * These six writes must stay in the same order as the six reads in the Parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(titleText)
            writeString(mainText)
            writeString(addText)
            writeString(imgUrl)
            writeString(btnText)
            writeString(btnPath)
        }
    }

    override fun toString(): String {
        return "PremiumTooltipInfo(title_text=$titleText, main_text=$mainText, add_text=$addText, " +
                "img_url=$imgUrl, btn_text=$btnText, btn_path=$btnPath)"
    }

    internal constructor(`in`: Parcel): this (
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumTooltip> = PremiumTooltipCreator()
    }

    class PremiumTooltipCreator: Parcelable.Creator<PremiumTooltip> {
        override fun createFromParcel(parcel: Parcel): PremiumTooltip {
            return PremiumTooltip(parcel)
        }

        override fun newArray(size: Int): Array<PremiumTooltip?> {
            return arrayOfNulls(size)
        }

    }
}
