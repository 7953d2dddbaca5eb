package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 사용자 프로필 정보 모델
 *
 * 사용자 정보를 담는 데이터 클래스
 *
 * @property name 사용자 이름
 * @property uid 사용자 ID
 * @property nameSave 사용자 닉네임 저장 여부
 * @property imageUrl 사용자 프로필 이미지 URL
 */
data class UserProfile(
    @Expose @SerializedName("name") val name: String?,                // 사용자 이름
    @Expose @SerializedName("uid") val uid: Int?,                     // 사용자 ID
    @Expose @SerializedName("name_save") val nameSave: String?,       // 사용자 닉네임 저장 여부
    @Expose @SerializedName("image_url") val imageUrl: String?        // 사용자 프로필 이미지 URL
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // uid is written first, ahead of constructor order, as a 1 flag plus the value or a lone 0
        // for null.
        uid?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(name)
        dest.writeString(nameSave)
        dest.writeString(imageUrl)
    }

    // uid 를 먼저 반영하는 순서
    override fun hashCode(): Int {
        // This differs from the generated hash but covers the same four fields as the generated
        // equals, so equal objects still hash alike. Example: uid 1, rest null gives 1·31·31·31 =
        // 29791.
        var result = uid?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (nameSave?.hashCode() ?: 0)
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Content(uid=$uid, name=$name, name_save=$nameSave, image_url=$imageUrl)"
    
    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            // uid is read into a local before the constructor because it was written first. The
            // named arguments below then read the strings in written order.
            val uid = if (parcel.readInt() == 0) null else parcel.readInt()
            return UserProfile(
                uid = uid,
                name = parcel.readString(),
                nameSave = parcel.readString(),
                imageUrl = parcel.readString()
            )
        }
        
        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }
}
