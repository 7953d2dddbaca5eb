/*
 * Holds subscription details deserialized from JSON by Gson and makes them Parcelable for passing
 * between Android components. The two nullable Booleans are each written as a presence flag
 * followed by 1 or 0. createFromParcel reads the values back in exactly the order writeToParcel
 * wrote them, so both methods must change together.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionDetail(
    @SerializedName("subscription_type") @Expose val subscriptionType: String? = null,
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("auto_renew") @Expose val autoRenew: Boolean? = null,
    @SerializedName("header_msg") @Expose val headerMsg: String? = null,
    @SerializedName("show_cancel_btn") @Expose val showCancelBtn: Boolean? = null
) : Parcelable {

    /**
     * Writes the strings directly, since Parcel handles null strings itself, and writes the
     * Booleans with a presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subscriptionType)
        out.writeString(itemId)

        // Writes three states in one or two ints: null gives 0, false gives 1 then 0, and true
        // gives 1 then 1.
        if (autoRenew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (autoRenew) 1 else 0)
        }

        out.writeString(headerMsg)

        if (showCancelBtn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showCancelBtn) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SubscriptionDetail(subscription_type=$subscriptionType, item_id=$itemId, auto_renew=$autoRenew, header_msg=" +
            "$headerMsg, show_cancel_btn=$showCancelBtn)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDetail> = object : Parcelable.Creator<SubscriptionDetail> {
            override fun createFromParcel(parcel: Parcel): SubscriptionDetail {

                // Arguments follow the write order; a nonzero second int becomes true, so 1, 0
                // reads back as false.
                return SubscriptionDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
                )
            }

            override fun newArray(size: Int): Array<SubscriptionDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
