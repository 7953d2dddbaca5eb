/*
 * Holds a message response model that Gson fills from show_type, msg, msg_tooltip and
 * premium_request_info, and that can be sent in a Parcel. writeToParcel writes showType and
 * premiumRequestInfo behind a 0 or 1 presence flag and writes the two strings directly.
 * MessageInfoCreator reads them back in exactly that order, so the two must stay in step. equals
 * and hashCode use the same four fields.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageInfo(
    @SerializedName("show_type")
    @Expose
    val showType: Int?,

    @SerializedName("msg")
    @Expose
    val msg: String?,

    @SerializedName("msg_tooltip")
    @Expose
    val msgTooltip: String?,

    @SerializedName("premium_request_info")
    @Expose
    val premiumRequestInfo: PremiumRequestInfo?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageInfo) return false
        if (showType != other.showType) return false
        if (msg != other.msg) return false
        if (msgTooltip != other.msgTooltip) return false
        if (premiumRequestInfo != other.premiumRequestInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // showType contributes its own value. For example, showType = 1 with msg, msgTooltip and
        // premium info all null gives 1, then 31, 961 and 29791.
        var result = showType ?: 0
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (msgTooltip?.hashCode() ?: 0)
        result = 31 * result + (premiumRequestInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwoNumberInfo(show_type=$showType, msg=$msg, msg_tooltip=$msgTooltip, premium_request_info=$premiumRequestInfo)"
    }

    class MessageInfoCreator : Parcelable.Creator<MessageInfo> {
        override fun createFromParcel(parcel: Parcel): MessageInfo {
            return MessageInfo(
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<MessageInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (showType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(showType)
            }
            writeString(msg)
            writeString(msgTooltip)
            if (premiumRequestInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                premiumRequestInfo.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageInfo> = MessageInfoCreator()
    }
}
