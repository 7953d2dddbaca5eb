/*
 * Carries one fraud record read by Gson from snake_case JSON keys and lets it travel between
 * Android components as a Parcelable. The parcel stores positions rather than names, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FraudContent(
	@field:Expose
	@field:SerializedName("fraud_uid")
    val fraudUid:Int?,
	@field:Expose
	@field:SerializedName("agreement_html")
    val agreementHtml:String?,
	@field:Expose
	@field:SerializedName("reason_list")
    val reasonList:List<ReasonGroup>?,
	@field:Expose
	@field:SerializedName("script")
    val script:Script?) : Parcelable {
	override fun toString() = "Content(fraud_uid=$fraudUid, agreement_html=$agreementHtml, reason_list=$reasonList, script=$script)"

	override fun writeToParcel(parcel:Parcel, flags:Int) = parcel.run {
		// Each nullable value gets a presence flag first: 0 alone for null, or 1 followed by the
		// value, so a fraudUid of 7 writes 1, then 7.
		if(fraudUid == null) writeInt(0) else {
			writeInt(1)
			writeInt(fraudUid)
		}
		writeString(agreementHtml)
		if(reasonList == null) writeInt(0) else {
			writeInt(1)
			// The element count comes before the groups so that the reader knows how many
			// ReasonGroup entries to rebuild.
			writeInt(reasonList.size)
			reasonList.forEach { it.writeToParcel(this, flags) }
		}
		if(script == null) writeInt(0) else {
			writeInt(1)
			script.writeToParcel(this, flags)
		}
		Unit
	}

	override fun describeContents() = 0

	companion object CREATOR:Parcelable.Creator<FraudContent> {
		override fun createFromParcel(parcel:Parcel) = FraudContent(
			if(parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if(parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ReasonGroup.CREATOR.createFromParcel(parcel) },
			if(parcel.readInt() == 0) null else Script.CREATOR.createFromParcel(parcel))
		override fun newArray(size:Int) = arrayOfNulls<FraudContent>(size)
	}
}
