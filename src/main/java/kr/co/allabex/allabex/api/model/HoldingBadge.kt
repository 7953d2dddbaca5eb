/*
 * Carries badge display settings read from JSON and lets them pass between Android components as a
 * Parcelable. writeToParcel writes a 0/1 presence flag before each of the three fields.
 * HoldingBadgeCreator reads the flags and values back in the same order and hands the nested
 * values to the BadgeFlags and PremiumRequestInfo creators.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 등록된 사기조회 badge 정보 Model
 * @property showType 표시 유형
 * @property badgeInfo 배지 목록
 * @property premiumRequestInfo premiumRequestInfo
 */
data class HoldingBadge (
    @Expose @SerializedName("show_type") val showType: Int?,
    @Expose @SerializedName("badge_info_array") val badgeInfo: BadgeFlags?,
    @Expose @SerializedName("premium_request_info") val premiumRequestInfo: PremiumRequestInfo?
)
: Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 각 값 앞에 존재 여부(0/1)를 기록한다
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, showType 3 with both nested values null writes the ints 1, 3, 0, 0.
        if (this.showType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.showType)
        }

        if (this.badgeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.badgeInfo.writeToParcel(out, flags)
        }

        if (this.premiumRequestInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.premiumRequestInfo.writeToParcel(out, flags)
        }

    }

    override fun toString(): String {
        return "HoldingBadge(show_type=$showType, badge_info_array=$badgeInfo, premium_request_info=$premiumRequestInfo)"
    }

    /**
     * HoldingBadgeCreator
     *
     */
    class HoldingBadgeCreator : Parcelable.Creator<HoldingBadge> {

        override fun createFromParcel(parcel: Parcel): HoldingBadge {
            // Constructor arguments are evaluated left to right, so each flag read is followed by
            // its own value. Reordering these reads or the writes shifts every later read.
            return HoldingBadge(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if ((parcel.readInt() == 0)) null else BadgeFlags.CREATOR.createFromParcel(parcel),
                if ((parcel.readInt() == 0)) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HoldingBadge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoldingBadge> = HoldingBadgeCreator()
    }
}
