/*
 * Models the answer data shown for a call: a display type, messages, tooltips, a list of
 * CallAnswer entries and optional premium request info. writeToParcel writes the fields in a
 * different order from the constructor. createFromParcel therefore reads them into locals in the
 * written order and only then calls the constructor by position, so the writer and the reader must
 * change together.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallAnswerInfo(

	@field:Expose
	@field:SerializedName("show_type")
	val showType: Int?,

	@field:Expose
	@field:SerializedName("msg")
	val msg: String?,

	@field:Expose
	@field:SerializedName("msg_tooltip")
	val msgTooltip: String?,

	@field:Expose
	@field:SerializedName("img_tooltip")
	val imgTooltip: String?,

	@field:Expose
	@field:SerializedName("call_answer_list")
	val callAnswerList: List<CallAnswer>?,

	@field:Expose
	@field:SerializedName("premium_request_info")
	val premiumRequestInfo: PremiumRequestInfo?

) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (showType == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(showType) }
		out.writeString(msg)
		// A non-null list writes 1, then its size, then each item through its own writeToParcel,
		// so two answers give 1, 2, item, item. An empty list writes 1, 0 and comes back empty
		// rather than null.
		if (callAnswerList == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(callAnswerList.size); callAnswerList.forEach { it.writeToParcel(out, flags) } }
		if (premiumRequestInfo == null) out.writeInt(0) else { out.writeInt(1); premiumRequestInfo.writeToParcel(out, flags) }
		out.writeString(msgTooltip)
		out.writeString(imgTooltip)
	}

	// Hashes in the serialized field order, not the constructor order
	override fun hashCode(): Int {
		// Covers the same six properties that the generated data-class equals compares, so equal
		// objects still hash alike.
		var result = showType?.hashCode() ?: 0
		result = 31 * result + (msg?.hashCode() ?: 0)
		result = 31 * result + (callAnswerList?.hashCode() ?: 0)
		result = 31 * result + (premiumRequestInfo?.hashCode() ?: 0)
		result = 31 * result + (msgTooltip?.hashCode() ?: 0)
		result = 31 * result + (imgTooltip?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"CallAnswerInfo(show_type=$showType, msg=$msg, call_answer_list=$callAnswerList, premium_request_info=$premiumRequestInfo, msg_tooltip=$msgTooltip, img_tooltip=$imgTooltip)"

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<CallAnswerInfo> {
			override fun createFromParcel(parcel: Parcel): CallAnswerInfo {
				// Read in the order writeToParcel wrote
				val showType = if (parcel.readInt() == 0) null else parcel.readInt()
				val msg = parcel.readString()
				val callAnswerList = if (parcel.readInt() == 0) null else mutableListOf<CallAnswer>().apply { repeat(parcel.readInt()) { add(CallAnswer.CREATOR.createFromParcel(parcel)) } }
				val premiumRequestInfo = if (parcel.readInt() == 0) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel)
				val msgTooltip = parcel.readString()
				val imgTooltip = parcel.readString()
				// Arguments go back in constructor order, so the tooltips sit third and fourth
				// here even though they were read last.
				return CallAnswerInfo(showType, msg, msgTooltip, imgTooltip, callAnswerList, premiumRequestInfo)
			}
			override fun newArray(size: Int): Array<CallAnswerInfo?> = arrayOfNulls(size)
		}
	}
}
