/*
 * Holds an average and a count read from JSON and passes them through a Parcel.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Total(
	@field:Expose
	@field:SerializedName("avg")
    val avg:Double?,
	@field:Expose
	@field:SerializedName("cnt")
    val cnt:Int?) : Parcelable {
	override fun toString() = "Total(avg=$avg, cnt=$cnt)"

	override fun writeToParcel(parcel:Parcel, flags:Int) = parcel.run {
		// avg gets a flag before its double: null writes only 0, and 4.5 writes 1, then 4.5.
		// createFromParcel checks the flag before it reads the double, so the order here must
		// match.
		if(avg == null) writeInt(0) else {
			writeInt(1)
			writeDouble(avg)
		}
		if(cnt == null) writeInt(0) else {
			writeInt(1)
			writeInt(cnt)
		}
		Unit
	}

	override fun describeContents() = 0

	companion object CREATOR:Parcelable.Creator<Total> {
		override fun createFromParcel(parcel:Parcel) = Total(
			if(parcel.readInt() == 0) null else parcel.readDouble(),
			if(parcel.readInt() == 0) null else parcel.readInt())
		override fun newArray(size:Int) = arrayOfNulls<Total>(size)
	}
}
