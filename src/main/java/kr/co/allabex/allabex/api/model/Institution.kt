package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 금융 기관 정보 모델
 *
 * 금융 기관의 기본 정보를 담는 데이터 클래스
 *
 * @property bankCode 은행 코드
 * @property bankName 은행 이름
 * @property callName 은행 호출 명
 * @property imageUrl 은행 이미지 URL
 */
data class Institution(
    @Expose @SerializedName("bankcode") val bankCode: String?,
    @Expose @SerializedName("bankname") val bankName: String?,
    @Expose @SerializedName("call_name") val callName: String?,
    @Expose @SerializedName("image_url") val imageUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    
    /**
     * Fields go out in constructor order and createFromParcel reads them back by position only, so
     * reordering one side alone puts every value in the wrong field. Null strings survive the
     * round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bankCode)
        dest.writeString(bankName)
        dest.writeString(callName)
        dest.writeString(imageUrl)
    }

    /**
     * Labels use the JSON keys, not the property names.
     */
    override fun toString(): String =
        "Institution(bankcode=$bankCode, bankname=$bankName, call_name=$callName, image_url=$imageUrl)"
    
    companion object CREATOR : Parcelable.Creator<Institution> {
        override fun createFromParcel(parcel: Parcel): Institution {
            return Institution(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        
        override fun newArray(size: Int): Array<Institution?> = arrayOfNulls(size)
    }
}
