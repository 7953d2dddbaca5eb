/*
 * Carries a user's subscription state as Gson reads it from JSON, and lets Android pass it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order with the same markers. A change to one must be copied to the other, or every
 * later field is read from the wrong place. Nested SubscriptionDetail, BenefitStatus and
 * BenefitTable objects are written by their own writeToParcel and rebuilt through their own
 * CREATOR, so their layouts become part of this one.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 구독 정보 모델
 *
 * 사용자의 구독 정보를 담고 있는 데이터 클래스
 *
 * @property subscriptionBit 구독 비트
 * @property subscriptionStatus 구독 상태
 * @property subscriptionDetail 구독 디테일
 * @property benefitStatus 혜택 상태
 * @property benefitTableList 혜택 테이블 목록
 * @property subscriptionDisableMsg 구독 비활성 메시지
 * @property subscriptionEnableType 구독 활성 유형
 * @property needDonationUrl 기부 URL
 */
data class SubscriptionInfo(
    @Expose @SerializedName("subscription_bit") val subscriptionBit: Int?,
    @Expose @SerializedName("subscription_status") val subscriptionStatus: String?,
    @Expose @SerializedName("subscription_detail") val subscriptionDetail: SubscriptionDetail?,
    @Expose @SerializedName("benefit_status") val benefitStatus: BenefitStatus?,
    @Expose @SerializedName("benefit_table_list") val benefitTableList: List<BenefitTable>?,
    @Expose @SerializedName("subscription_disable_msg") val subscriptionDisableMsg: String?,
    @Expose @SerializedName("subscription_enable_type") val subscriptionEnableType: Int?,
    @Expose @SerializedName("need_donation_url") val needDonationUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    // null 가능 값은 앞에 플래그(0: null, 1: 값 있음)를, 목록은 플래그 뒤에 크기를 기록
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null subscriptionBit is written as the single Int 0, and a value such as 5 as the two
        // Ints 1, 5, so the reader can tell null from a real number.
        if (subscriptionBit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subscriptionBit)
        }
        // Strings need no flag because Parcel.writeString records null by itself and readString
        // returns it.
        dest.writeString(subscriptionStatus)
        if (subscriptionDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subscriptionDetail.writeToParcel(dest, flags)
        }
        if (benefitStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            benefitStatus.writeToParcel(dest, flags)
        }
        // A list of two tables is written as 1, 2 and then each table in turn. An empty list
        // becomes 1, 0, which is read back as an empty list, not null.
        if (benefitTableList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(benefitTableList.size)
            for (benefitTable in benefitTableList) {
                benefitTable.writeToParcel(dest, flags)
            }
        }
        dest.writeString(subscriptionDisableMsg)
        if (subscriptionEnableType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subscriptionEnableType)
        }
        dest.writeString(needDonationUrl)
    }

    /**
     * The label is "Content" and the keys are JSON names rather than property names, so log output
     * matches the server payload.
     */
    override fun toString(): String =
        "Content(subscription_bit=$subscriptionBit, subscription_status=$subscriptionStatus, " +
            "subscription_detail=$subscriptionDetail, benefit_status=$benefitStatus, " +
            "benefit_table_list=$benefitTableList, subscription_disable_msg=$subscriptionDisableMsg, " +
            "subscription_enable_type=$subscriptionEnableType, need_donation_url=$needDonationUrl)"

    /**
     * The companion is named CREATOR so that it appears as the static field Android looks up when
     * it rebuilds this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionInfo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfo {
            // Each readInt() first takes the flag, and only a nonzero flag makes the second
            // readInt() the value.
            val subscriptionBit = if (parcel.readInt() == 0) null else parcel.readInt()
            val subscriptionStatus = parcel.readString()
            // Each nested CREATOR must read exactly what the matching writeToParcel wrote, or the
            // reads that follow go out of step.
            val subscriptionDetail =
                if (parcel.readInt() == 0) null else SubscriptionDetail.CREATOR.createFromParcel(parcel)
            val benefitStatus =
                if (parcel.readInt() == 0) null else BenefitStatus.CREATOR.createFromParcel(parcel)
            val benefitTableList: ArrayList<BenefitTable>?
            if (parcel.readInt() == 0) {
                benefitTableList = null
            } else {
                // The size written by writeToParcel presizes the ArrayList and sets how many
                // tables the loop reads.
                val size = parcel.readInt()
                benefitTableList = ArrayList(size)
                for (index in 0 until size) {
                    benefitTableList.add(BenefitTable.CREATOR.createFromParcel(parcel))
                }
            }
            // These three reads come after the whole list because writeToParcel writes them in
            // that order.
            val subscriptionDisableMsg = parcel.readString()
            val subscriptionEnableType = if (parcel.readInt() == 0) null else parcel.readInt()
            val needDonationUrl = parcel.readString()
            return SubscriptionInfo(
                subscriptionBit = subscriptionBit,
                subscriptionStatus = subscriptionStatus,
                subscriptionDetail = subscriptionDetail,
                benefitStatus = benefitStatus,
                benefitTableList = benefitTableList,
                subscriptionDisableMsg = subscriptionDisableMsg,
                subscriptionEnableType = subscriptionEnableType,
                needDonationUrl = needDonationUrl
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as Parcelable.Creator
         * requires for reading typed arrays.
         */
        override fun newArray(size: Int): Array<SubscriptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
