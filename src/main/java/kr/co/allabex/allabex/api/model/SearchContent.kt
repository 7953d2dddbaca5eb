/*
 * Holds a search response made of nullable sections, which Gson fills from their JSON keys, and
 * carries it between Android components as a Parcelable. Two helpers read normalInfo,
 * fraudAnalysis and durumiInfo to decide whether a fraud check applies. writeToParcel writes every
 * section in declaration order, each behind a presence flag, and ContentCreator reads them back in
 * the same order. Most sections are var, so they can be replaced after parsing, and any new field
 * has to be added to both parcel methods at the same position.
 */
package kr.co.allabex.allabex.api.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchContent(

    // 정회원 여부
    @Expose
    @SerializedName("subscribe_info")
    val subscribeInfo: SubscribeInfo?,

    // 일반 조회 내역
    @Expose
    @SerializedName("normal_info")
    var normalInfo: NormalInfo?,

    // 거래분석 주기 및 카운트
    @Expose
    @SerializedName("transaction_analysis")
    var transactionAnalysis: TransactionAnalysis?,

    // 번호 소유 정보
    @Expose
    @SerializedName("holding_badge")
    var holdingBadge: HoldingBadge?,

    // 전 회원 조회 순위 통계
    @Expose
    @SerializedName("search_rank_statistics")
    var searchRankStatistics: SearchRankStatistics?,

    // 회원 등급
    @Expose
    @SerializedName("grade_info")
    var gradeInfo: ProfileContent?,

    // 더러미 정보
    @Expose
    @SerializedName("durumi_info")
    val durumiInfo: DurumiInfo?,

    // 선불폰 정보
    @Expose
    @SerializedName("prepaid_phone_info")
    var prepaidPhoneInfo: PrepaidPhoneInfo?,

    // 2번호 정보
    @Expose
    @SerializedName("two_number_info")
    var twoNumberInfo: MessageInfo?,

    // 팝업 결제 정보
    @Expose
    @SerializedName("popup_pay_info")
    val popupPayInfo: PopupPayInfo?,

    // 자동 전화번호 조회 팝업 정보
    @Expose
    @SerializedName("auto_search_popup")
    val autoSearchPopup: AutoSearchPopup?,

    // 회원 피해 통계
    @Expose
    @SerializedName("fraud_analysis")
    var fraudAnalysis: FraudAnalysis?,

    // 분석 정보
    @Expose
    @SerializedName("information_analysis")
    var informationAnalysis: InformationAnalysis?,

    // 체이서 정보
    @Expose
    @SerializedName("chaser_info")
    var chaserInfo: ChaserInfo?,

    // 1원 계좌인증, 이체 정보
    @Expose
    @SerializedName("account_1won_info")
    var account1WonInfo: Account1wonInfo?,

    // 전화번호 진위확인
    @Expose
    @SerializedName("call_answer_info")
    var callAnswerInfo: CallAnswerInfo?,

    // 사기유형 분석, [감염예방지수]
    @Expose
    @SerializedName("fraud_joint_response_info")
    var fraudJointResponseInfo: FraudJointResponseInfo?,

    // 사기이력 검색결과 유형
    @Expose
    @SerializedName("fraud_result_enc")
    val fraudResultEnc: String?,

    // 프리미엄 메뉴
    @Expose
    @SerializedName("premium_menu_info")
    val premiumMenuInfo: PremiumMenuInfo?,
) : Parcelable {


    /* Helper  */

    fun needsFraudCheck() = when {
        // Returns false when there is no fraudAnalysis and durumiCount is null, which also covers
        // a null durumiInfo. Example: durumiCount 3 with officialPhone null gives true;
        // fraudAnalysis present with officialPhone true gives false.
        fraudAnalysis == null && durumiInfo?.durumiCount == null -> false
        // A count of 0 without fraudAnalysis is treated like no data; any other case falls through
        // to the officialPhone test.
        fraudAnalysis == null && durumiInfo?.durumiCount == 0 -> false
        else -> normalInfo?.officialPhone != true
    }

    // True only when normalInfo exists and officialPhone is exactly true; a null at either level
    // gives false.
    fun isNormalFlagged() = normalInfo?.officialPhone == true


    /* Parcelable  */

    override fun describeContents(): Int {
        // No file descriptors are written, so the flags are 0.
        return 0
    }

    // Prints the JSON key names for every constructor field, in declaration order.
    override fun toString() = "Content(subscribe_info=$subscribeInfo, normal_info=$normalInfo, " +
            "transaction_analysis=$transactionAnalysis, holding_badge=$holdingBadge, " +
            "search_rank_statistics=$searchRankStatistics, grade_info=$gradeInfo, " +
            "durumi_info=$durumiInfo, prepaid_phone_info=$prepaidPhoneInfo, two_number_info=$twoNumberInfo, " +
            "popup_pay_info=$popupPayInfo, auto_search_popup=$autoSearchPopup, fraud_analysis=$fraudAnalysis, " +
            "information_analysis=$informationAnalysis, chaser_info=$chaserInfo, account_1won_info=$account1WonInfo, " +
            "call_answer_info=$callAnswerInfo, fraud_joint_response_info=$fraudJointResponseInfo, " +
            "fraud_result_enc=$fraudResultEnc, premium_menu_info=$premiumMenuInfo)"


    // Each section is written as an int flag, 0 for absent or 1 followed by that section's own
    // parcel data. This relies on each nested CREATOR reading exactly what its writeToParcel
    // wrote.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // subscribeInfo is a val, so the null check smart-casts it and the call needs no safe
        // operator.
        if (subscribeInfo == null) out.writeInt(0) else { out.writeInt(1); subscribeInfo.writeToParcel(out, flags) }
        // normalInfo is a var, and Kotlin does not smart-cast mutable properties, so ?. is needed
        // even after the null check.
        if (normalInfo == null) out.writeInt(0) else { out.writeInt(1); normalInfo?.writeToParcel(out, flags) }
        if (transactionAnalysis == null) out.writeInt(0) else { out.writeInt(1); transactionAnalysis?.writeToParcel(out, flags) }
        if (holdingBadge == null) out.writeInt(0) else { out.writeInt(1); holdingBadge?.writeToParcel(out, flags) }
        if (searchRankStatistics == null) out.writeInt(0) else { out.writeInt(1); searchRankStatistics?.writeToParcel(out, flags) }
        if (gradeInfo == null) out.writeInt(0) else { out.writeInt(1); gradeInfo?.writeToParcel(out, flags) }
        if (durumiInfo == null) out.writeInt(0) else { out.writeInt(1); durumiInfo.writeToParcel(out, flags) }
        if (prepaidPhoneInfo == null) out.writeInt(0) else { out.writeInt(1); prepaidPhoneInfo?.writeToParcel(out, flags) }
        if (twoNumberInfo == null) out.writeInt(0) else { out.writeInt(1); twoNumberInfo?.writeToParcel(out, flags) }
        if (popupPayInfo == null) out.writeInt(0) else { out.writeInt(1); popupPayInfo.writeToParcel(out, flags) }
        if (autoSearchPopup == null) out.writeInt(0) else { out.writeInt(1); autoSearchPopup.writeToParcel(out, flags) }
        if (fraudAnalysis == null) out.writeInt(0) else { out.writeInt(1); fraudAnalysis?.writeToParcel(out, flags) }
        if (informationAnalysis == null) out.writeInt(0) else { out.writeInt(1); informationAnalysis?.writeToParcel(out, flags) }
        if (chaserInfo == null) out.writeInt(0) else { out.writeInt(1); chaserInfo?.writeToParcel(out, flags) }
        if (account1WonInfo == null) out.writeInt(0) else { out.writeInt(1); account1WonInfo?.writeToParcel(out, flags) }
        if (callAnswerInfo == null) out.writeInt(0) else { out.writeInt(1); callAnswerInfo?.writeToParcel(out, flags) }
        if (fraudJointResponseInfo == null) out.writeInt(0) else { out.writeInt(1); fraudJointResponseInfo?.writeToParcel(out, flags) }
        // The only plain string field; writeString records null itself, so no flag precedes it.
        out.writeString(fraudResultEnc)
        // Written last, so it must stay the last value ContentCreator reads.
        if (premiumMenuInfo == null) out.writeInt(0) else { out.writeInt(1); premiumMenuInfo.writeToParcel(out, flags) }
    }


    companion object {

        /**
         * Static field that Android's Parcel code finds by the name CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchContent> = ContentCreator()
    }


    class ContentCreator : Parcelable.Creator<SearchContent> {

        /**
         * Arguments run in source order, each reading a flag and then the section only when the
         * flag is not 0. account1WonInfo is rebuilt through parcelableCreator, which finds that
         * type's CREATOR at run time instead of naming it directly.
         */
        override fun createFromParcel(parcel: Parcel) = SearchContent(
            subscribeInfo = if (parcel.readInt() == 0) null else SubscribeInfo.CREATOR.createFromParcel(parcel),
            normalInfo = if (parcel.readInt() == 0) null else NormalInfo.CREATOR.createFromParcel(parcel),
            transactionAnalysis = if (parcel.readInt() == 0) null else TransactionAnalysis.CREATOR.createFromParcel(parcel),
            holdingBadge = if (parcel.readInt() == 0) null else HoldingBadge.CREATOR.createFromParcel(parcel),
            searchRankStatistics = if (parcel.readInt() == 0) null else SearchRankStatistics.CREATOR.createFromParcel(parcel),
            gradeInfo = if (parcel.readInt() == 0) null else ProfileContent.CREATOR.createFromParcel(parcel),
            durumiInfo = if (parcel.readInt() == 0) null else DurumiInfo.CREATOR.createFromParcel(parcel),
            prepaidPhoneInfo = if (parcel.readInt() == 0) null else PrepaidPhoneInfo.CREATOR.createFromParcel(parcel),
            twoNumberInfo = if (parcel.readInt() == 0) null else MessageInfo.CREATOR.createFromParcel(parcel),
            popupPayInfo = if (parcel.readInt() == 0) null else PopupPayInfo.CREATOR.createFromParcel(parcel),
            autoSearchPopup = if (parcel.readInt() == 0) null else AutoSearchPopup.CREATOR.createFromParcel(parcel),
            fraudAnalysis = if (parcel.readInt() == 0) null else FraudAnalysis.CREATOR.createFromParcel(parcel),
            informationAnalysis = if (parcel.readInt() == 0) null else InformationAnalysis.CREATOR.createFromParcel(parcel),
            chaserInfo = if (parcel.readInt() == 0) null else ChaserInfo.CREATOR.createFromParcel(parcel),
            account1WonInfo = if (parcel.readInt() == 0) null else parcelableCreator<Account1wonInfo>().createFromParcel(parcel),
            callAnswerInfo = if (parcel.readInt() == 0) null else CallAnswerInfo.CREATOR.createFromParcel(parcel),
            fraudJointResponseInfo = if (parcel.readInt() == 0) null else FraudJointResponseInfo.CREATOR.createFromParcel(parcel),
            fraudResultEnc = parcel.readString(),
            premiumMenuInfo = if (parcel.readInt() == 0) null else PremiumMenuInfo.CREATOR.createFromParcel(parcel)
        )

        /**
         * Array of nulls with the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<SearchContent>(size)
    }
}
