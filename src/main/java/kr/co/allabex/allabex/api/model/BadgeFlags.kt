/*
 * Carries a member's nine badge flags, each a nullable Int, through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel share one layout: for each field in constructor
 * order, a presence int, then the value only when present. The field list, the count of nine and
 * the constructor order must stay aligned on both sides.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Which badges a searched member holds (HoldingBadge.badge_info_array): 1 = held.
 */
data class BadgeFlags(
    @Expose @SerializedName("writer") val writer: Int?,
    @Expose @SerializedName("reviewer") val reviewer: Int?,
    @Expose @SerializedName("gift") val gift: Int?,
    @Expose @SerializedName("identify") val identify: Int?,
    @Expose @SerializedName("profile") val profile: Int?,
    @Expose @SerializedName("sms_auth") val smsAuth: Int?,
    // Membership length: 1 on the one that applies (3 = up to 3 years, 7 = up to 7, 8 = 8 or more).
    @Expose @SerializedName("join_period_3") val joinPeriod3: Int? = null,
    @Expose @SerializedName("join_period_7") val joinPeriod7: Int? = null,
    @Expose @SerializedName("join_period_8") val joinPeriod8: Int? = null,
) : Parcelable {
    override fun describeContents() = 0

    // Each value is a presence flag, then the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(writer, reviewer, gift, identify, profile, smsAuth, joinPeriod3, joinPeriod7, joinPeriod8).forEach {
            // A null writes one int, a value writes two: writer = 1 gives 1, 1, while gift = null
            // gives only 0.
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when rebuilding a
         * BadgeFlags.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeFlags> {
            override fun createFromParcel(parcel: Parcel): BadgeFlags {
                // The flag is read before its value, because the condition runs first.
                val v = List(9) { if (parcel.readInt() == 0) null else parcel.readInt() }
                // The indices follow constructor order, writer through joinPeriod8.
                return BadgeFlags(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8])
            }

            override fun newArray(size: Int): Array<BadgeFlags?> = arrayOfNulls(size)
        }
    }
}
