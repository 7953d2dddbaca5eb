/*
 * Carries the result of a subscription call: a nullable status int, result and item strings, and
 * top and bottom messages. The parcel layout starts with resultMsg and itemId rather than
 * subscribeBit. createFromParcel therefore reads into locals in that order and then rebuilds the
 * object in constructor order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscribeInfo(

	@field:Expose
	@field:SerializedName("subscribe_bit")
	val subscribeBit: Int?,

	@field:Expose
	@field:SerializedName("result_msg")
	val resultMsg: String?,

	@field:Expose
	@field:SerializedName("item_id")
	val itemId: String?,

	@field:Expose
	@field:SerializedName("msg_top")
	val msgTop: String?,

	@field:Expose
	@field:SerializedName("msg_bottom")
	val msgBottom: String?

) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(resultMsg)
		out.writeString(itemId)
		// The presence flag comes before the value: subscribeBit 1 writes 1, 1, while null writes
		// a single 0 that the reader checks before it reads again.
		if (subscribeBit == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(subscribeBit) }
		out.writeString(msgTop)
		out.writeString(msgBottom)
	}

	// Hashes in the serialized field order, not the constructor order
	override fun hashCode(): Int {
		// Folds the same five properties that the generated equals compares, so equal objects keep
		// equal hashes.
		var result = resultMsg?.hashCode() ?: 0
		result = 31 * result + (itemId?.hashCode() ?: 0)
		result = 31 * result + (subscribeBit?.hashCode() ?: 0)
		result = 31 * result + (msgTop?.hashCode() ?: 0)
		result = 31 * result + (msgBottom?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"SubscribeInfo(result_msg=$resultMsg, item_id=$itemId, subscribe_bit=$subscribeBit, msg_top=$msgTop, msg_bottom=$msgBottom)"

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<SubscribeInfo> {
			override fun createFromParcel(parcel: Parcel): SubscribeInfo {
				// Read in the order writeToParcel wrote
				val resultMsg = parcel.readString()
				val itemId = parcel.readString()
				val subscribeBit = if (parcel.readInt() == 0) null else parcel.readInt()
				val msgTop = parcel.readString()
				val msgBottom = parcel.readString()
				// subscribeBit moves back to the first position here even though it was read
				// third.
				return SubscribeInfo(subscribeBit, resultMsg, itemId, msgTop, msgBottom)
			}
			override fun newArray(size: Int): Array<SubscribeInfo?> = arrayOfNulls(size)
		}
	}
}
