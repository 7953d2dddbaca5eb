/*
 * Holds fraud analysis counts, a premium request block and a tooltip text parsed from JSON, and
 * makes them Parcelable. writeToParcel writes seven entries in declaration order, and
 * createFromParcel reads them back in that same order, because the parcel stores positions rather
 * than names. Adding or reordering a field means changing both methods together.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InformationAnalysis(
	@field:Expose
	@field:SerializedName("show_type")
    val showType:Int?,
	@field:Expose
	@field:SerializedName("fraud_suspect_count")
    val fraudSuspectCount:Int?,
	@field:Expose
	@field:SerializedName("fraud_phone_count")
    val fraudPhoneCount:Int?,
	@field:Expose
	@field:SerializedName("fraud_account_count")
    val fraudAccountCount:Int?,
	@field:Expose
	@field:SerializedName("fraud_id_count")
    val fraudIdCount:Int?,
	@field:Expose
	@field:SerializedName("premium_request_info")
    val premiumRequestInfo: PremiumRequestInfo?,
	@field:Expose
	@field:SerializedName("msg_tooltip")
    val msgTooltip:String?) : Parcelable {
	override fun toString() = "InformationAnalysis(show_type=$showType, fraud_suspect_count=$fraudSuspectCount, fraud_phone_count=$fraudPhoneCount, fraud_account_count=$fraudAccountCount, fraud_id_count=$fraudIdCount, premium_request_info=$premiumRequestInfo, msg_tooltip=$msgTooltip)"

	override fun writeToParcel(parcel:Parcel, flags:Int) = parcel.run {
		// Each nullable Int is written as a 0 flag alone when null, or as a 1 flag followed by the
		// value; a null showType and a fraudSuspectCount of 3 give 0, 1, 3.
		if(showType == null) writeInt(0) else {
			writeInt(1)
			writeInt(showType)
		}
		if(fraudSuspectCount == null) writeInt(0) else {
			writeInt(1)
			writeInt(fraudSuspectCount)
		}
		if(fraudPhoneCount == null) writeInt(0) else {
			writeInt(1)
			writeInt(fraudPhoneCount)
		}
		if(fraudAccountCount == null) writeInt(0) else {
			writeInt(1)
			writeInt(fraudAccountCount)
		}
		if(fraudIdCount == null) writeInt(0) else {
			writeInt(1)
			writeInt(fraudIdCount)
		}
		if(premiumRequestInfo == null) writeInt(0) else {
			writeInt(1)
			premiumRequestInfo.writeToParcel(this, flags)
		}
		// There is no flag here, because writeString records null itself and readString gives it
		// back.
		writeString(msgTooltip)
		Unit
	}

	override fun describeContents() = 0

	companion object CREATOR:Parcelable.Creator<InformationAnalysis> {
		/**
		 * Kotlin evaluates arguments from left to right, so each flag is read just before the
		 * value it guards.
		 */
		override fun createFromParcel(parcel:Parcel) = InformationAnalysis(
			if(parcel.readInt() == 0) null else parcel.readInt(),
			if(parcel.readInt() == 0) null else parcel.readInt(),
			if(parcel.readInt() == 0) null else parcel.readInt(),
			if(parcel.readInt() == 0) null else parcel.readInt(),
			if(parcel.readInt() == 0) null else parcel.readInt(),
			if(parcel.readInt() == 0) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel),
			parcel.readString())
		override fun newArray(size:Int) = arrayOfNulls<InformationAnalysis>(size)
	}
}
