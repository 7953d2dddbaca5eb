/*
 * Groups six optional PremiumAddMenu entries parsed from JSON and passed around as a Parcelable.
 * For each field in declaration order, writeToParcel emits an int flag (0 for null, 1 for
 * present). When the field is present, it then lets the nested PremiumAddMenu write itself into
 * the same parcel. PremiumMenuInfoCreator mirrors this by reading each flag and delegating to
 * PremiumAddMenu.CREATOR. Nested data has no length prefix, so the whole layout depends on
 * PremiumAddMenu reading exactly what it writes.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PremiumMenuInfo(
    @SerializedName("theotherparty_info")
    @Expose
    val theotherpartyInfo: PremiumAddMenu?,

    @SerializedName("watch_fraud_info")
    @Expose
    val watchFraudInfo: PremiumAddMenu?,

    @SerializedName("ansim_info")
    @Expose
    val ansimInfo: PremiumAddMenu?,

    @SerializedName("capture_info")
    @Expose
    val captureInfo: PremiumAddMenu?,

    @SerializedName("address_search_info")
    @Expose
    val addressSearchInfo: PremiumAddMenu?,

    @SerializedName("account_validity_info")
    @Expose
    val accountValidityInfo: PremiumAddMenu?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PremiumMenuInfo(theotherparty_info=$theotherpartyInfo, watch_fraud_info=$watchFraudInfo, ansim_info=$ansimInfo, capture_info=$captureInfo, address_search_info=$addressSearchInfo, account_validity_info=$accountValidityInfo)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All six blocks repeat this pattern. Adding a field means adding a block here and a
        // matching argument at the same position in createFromParcel.
        if (theotherpartyInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The nested object writes directly after its flag, receiving the same flags value.
            theotherpartyInfo.writeToParcel(parcel, flags)
        }

        if (watchFraudInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            watchFraudInfo.writeToParcel(parcel, flags)
        }

        if (ansimInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ansimInfo.writeToParcel(parcel, flags)
        }

        if (captureInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            captureInfo.writeToParcel(parcel, flags)
        }

        if (addressSearchInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            addressSearchInfo.writeToParcel(parcel, flags)
        }

        if (accountValidityInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            accountValidityInfo.writeToParcel(parcel, flags)
        }
    }

    class PremiumMenuInfoCreator : Parcelable.Creator<PremiumMenuInfo> {
        override fun createFromParcel(parcel: Parcel): PremiumMenuInfo? {
            // Arguments are read left to right, so the n-th argument consumes the n-th flag. For
            // example, if only ansimInfo was present, the stream is 0, 0, 1, ansim data, 0, 0, 0,
            // and only the third argument calls PremiumAddMenu.CREATOR.
            return PremiumMenuInfo(
                if (parcel.readInt() == 0) null else PremiumAddMenu.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PremiumAddMenu.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PremiumAddMenu.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PremiumAddMenu.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PremiumAddMenu.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PremiumAddMenu.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PremiumMenuInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumMenuInfo> = PremiumMenuInfoCreator()
    }
}
