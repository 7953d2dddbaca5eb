/*
 * Holds one banner's display and tracking strings as read through Gson, and can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR move the six nullable strings in
 * constructor order, so the reader can rebuild the object by position.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerInfo(

	@field:Expose
	@field:SerializedName("type")
	val type: String? = null,

	@field:Expose
	@field:SerializedName("img_url")
	val imgUrl: String? = null,

	@field:Expose
	@field:SerializedName("bg_color")
	val bgColor: String? = null,

	@field:Expose
	@field:SerializedName("link")
	val link: String? = null,

	@field:Expose
	@field:SerializedName("title")
	val title: String? = null,

	@field:Expose
	@field:SerializedName("statistics_name")
	val statisticsName: String? = null

) : Parcelable {
	override fun describeContents(): Int = 0
	/**
	 * writeString also carries null, so no presence flags are needed here. The order of these
	 * calls must match the readString calls in createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		out.writeString(imgUrl)
		out.writeString(bgColor)
		out.writeString(link)
		out.writeString(title)
		out.writeString(statisticsName)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<BannerInfo> {
			override fun createFromParcel(parcel: Parcel) = BannerInfo(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
			override fun newArray(size: Int): Array<BannerInfo?> = arrayOfNulls(size)
		}
	}
}
