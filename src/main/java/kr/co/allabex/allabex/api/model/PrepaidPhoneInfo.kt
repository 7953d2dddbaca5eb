/*
 * Carries an optional show type, a message, a tooltip and an optional nested PremiumRequestInfo,
 * parsed by Gson and passed as Parcelable. The layout is a flag and an int for showType, two
 * strings, then a flag followed by the nested PremiumRequestInfo layout. That nested layout in
 * turn embeds PremiumDialogInfo, so a change to either nested writer shifts every later read.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrepaidPhoneInfo(
    @Expose @SerializedName("show_type") val showType:Int?,
    @Expose @SerializedName("msg") val msg:String?,
    @Expose @SerializedName("msg_tooltip") val msgTooltip:String?,
    @Expose @SerializedName("premium_request_info") val premiumRequestInfo:PremiumRequestInfo?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PrepaidPhoneInfo(show_type=$showType, msg=$msg, msg_tooltip=$msgTooltip, premium_request_info=$premiumRequestInfo)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // 1 then the value when showType is set, otherwise a single 0.
            this@PrepaidPhoneInfo.showType?.apply {
                writeInt(1)
                writeInt(this)
            }?:run {
                writeInt(0)
            }

            // Written without a flag because Parcel.writeString accepts null and readString
            // returns it as null.
            writeString(this@PrepaidPhoneInfo.msg)

            writeString(this@PrepaidPhoneInfo.msgTooltip)

            this@PrepaidPhoneInfo.premiumRequestInfo?.apply {
                writeInt(1)
                this.writeToParcel(parcel,flags)
            }?:run{writeInt(0)}
        }
    }
    companion object CREATOR : Parcelable.Creator<PrepaidPhoneInfo> {
        override fun createFromParcel(parcel: Parcel): PrepaidPhoneInfo {
            // The reads follow the writer's order: the showType flag and value, then msg, then
            // msgTooltip, then the nested object's flag.
            return PrepaidPhoneInfo(
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else PremiumRequestInfo.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PrepaidPhoneInfo?> {
            return arrayOfNulls(size)
        }
    }
}
