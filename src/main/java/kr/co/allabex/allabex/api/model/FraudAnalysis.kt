package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 사기 분석 결과 모델
 *
 * @property showType 표시 타입
 * @property premiumRequestInfo 프리미엄 요청 정보
 * @property fraudAnalysisArray 사기 분석 배열
 */
data class FraudAnalysis(
    @Expose @SerializedName("show_type") val showType: Int?, // 표시 타입
    @Expose @SerializedName("premium_request_info") val premiumRequestInfo: PremiumRequestInfo?, // 프리미엄 요청 정보
    @Expose @SerializedName("fraud_analysis_array") val fraudAnalysisArray: CheatRecord? // 사기 분석 배열
) : Parcelable {
    override fun describeContents() = 0

    // 각 값 앞에 null 여부 플래그(0: null, 1: 값 있음)를 기록
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (showType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(showType)
        }
        if (premiumRequestInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects are written inline with no length prefix, so their own creators must
            // read back exactly what they wrote.
            premiumRequestInfo.writeToParcel(dest, flags)
        }
        if (fraudAnalysisArray == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fraudAnalysisArray.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String =
        "FraudAnalysis(show_type=$showType, premium_request_info=$premiumRequestInfo, fraud_analysis_array=$fraudAnalysisArray)"

    /**
     * [Creator] 인터페이스 구현
     *
     * [Parcel] 에서 [FraudAnalysis] 객체를 생성하거나 여러 개의 [FraudAnalysis] 객체를 생성하는 메서드
     */
    companion object CREATOR : Parcelable.Creator<FraudAnalysis> {
        /**
         * Kotlin evaluates named arguments in the order written, so each flag is read just before
         * its value. The order here must stay show type, premium info, analysis to match
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): FraudAnalysis {
            return FraudAnalysis(
                showType = if (parcel.readInt() == 0) null else parcel.readInt(),
                premiumRequestInfo = if (parcel.readInt() == 0) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel),
                fraudAnalysisArray = if (parcel.readInt() == 0) null else CheatRecord.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FraudAnalysis?> {
            return arrayOfNulls(size)
        }
    }
}
