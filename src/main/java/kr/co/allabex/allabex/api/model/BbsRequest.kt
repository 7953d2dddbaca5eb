/*
 * Gson-mapped request carrying a board id and a nullable numeric uid, parcelled with a presence
 * flag so that a null uid survives the round trip.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BbsRequest(

	@field:Expose
	@field:SerializedName("bbsid")
	val bbsId: String? = null,

	@field:Expose
	@field:SerializedName("uid")
	val uid: Int? = null

) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(bbsId)
		// A null uid writes just 0, while uid 7 writes 1 then 7. createFromParcel reads the flag
		// first and only reads a second int when the flag is not 0.
		if (uid == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(uid) }
	}

	override fun toString(): String = "Request(bbsid=$bbsId, uid=$uid)"

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<BbsRequest> {
			override fun createFromParcel(parcel: Parcel) = BbsRequest(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
			override fun newArray(size: Int): Array<BbsRequest?> = arrayOfNulls(size)
		}
	}
}
