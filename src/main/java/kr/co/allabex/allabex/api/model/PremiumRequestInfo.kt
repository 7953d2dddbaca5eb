/*
 * Describes a premium request: a type string, an optional point amount and optional nested dialog
 * info. It is read by Gson and passed as a Parcelable. The parcel holds the string, then a flag
 * and the point, then a flag followed by the nested PremiumDialogInfo's own fields.
 * createFromParcel must read in exactly that order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PremiumRequestInfo(
    @Expose @SerializedName("premium_request_type")val premiumRequestType:String?,
    @Expose @SerializedName("premium_point")val premiumPoint:Int?,
    @Expose @SerializedName("premium_dialog_info")val premiumDialogInfo:PremiumDialogInfo?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PremiumRequestInfo(premium_request_type=$premiumRequestType, premium_point=$premiumPoint, premium_dialog_info=$premiumDialogInfo)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(this@PremiumRequestInfo.premiumRequestType)

            // Inside this block, this is the Int, and writeInt still resolves to the Parcel.
            // Because apply returns its non-null receiver, the elvis fallback runs only when
            // premiumPoint is null.
            this@PremiumRequestInfo.premiumPoint?.apply {
                writeInt(1)
                writeInt(this)
            }?:run {
                writeInt(0)
            }

            // The nested object writes its fields inline after flag 1. The reader must therefore
            // call PremiumDialogInfo.createFromParcel immediately after reading that flag.
            this@PremiumRequestInfo.premiumDialogInfo?.apply {
                writeInt(1)
                this.writeToParcel(parcel,flags)
            }?:run{writeInt(0)}
        }
    }

    companion object CREATOR : Parcelable.Creator<PremiumRequestInfo> {
        override fun createFromParcel(parcel: Parcel): PremiumRequestInfo {
            return PremiumRequestInfo(
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readInt().run { if (this == 0){null}else{ PremiumDialogInfo.createFromParcel(parcel)} }
            )
        }

        override fun newArray(size: Int): Array<PremiumRequestInfo?> {
            return arrayOfNulls(size)
        }
    }
}
