/*
 * Bundles a transaction analysis result parsed by Gson: a show_type number plus optional smart
 * rate and premium request sections. It is Parcelable, and writeToParcel and the creator use the
 * same three-field order, with each field preceded by a 0/1 presence int. Nested objects are
 * delegated to their own writeToParcel and CREATOR.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionAnalysis(
    @Expose @SerializedName("show_type") val showType: Int?,
    @Expose @SerializedName("smart_rate_array") val smartRateArray: SmartRateArray?,
    @Expose @SerializedName("premium_request_info") val premiumRequestInfo: PremiumRequestInfo?
) : Parcelable {

    override fun toString(): String {
        return "TransactionAnalysis(show_type=$showType, smart_rate_array=$smartRateArray, premium_request_info=$premiumRequestInfo)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionAnalysis> = TransactionAnalysisCreator()
    }

    class TransactionAnalysisCreator : Parcelable.Creator<TransactionAnalysis> {
        override fun createFromParcel(parcel: Parcel): TransactionAnalysis {
            return TransactionAnalysis(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else SmartRateArray.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<TransactionAnalysis?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // With showType = 2 and both sections null, the parcel holds [1, 2, 0, 0].
        if (showType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(showType!!)
        }
        if (smartRateArray == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Whatever SmartRateArray writes here must be read back fully by its CREATOR, or the
            // premium section's flag is read from the wrong place.
            smartRateArray.writeToParcel(out, flags)
        }
        if (premiumRequestInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            premiumRequestInfo.writeToParcel(out, flags)
        }
    }
}
