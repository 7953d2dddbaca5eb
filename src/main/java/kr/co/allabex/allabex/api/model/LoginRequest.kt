/*
 * Builds the login body that Gson serializes: credentials, an optional OAuth token and device
 * details from the constructor, plus two constant fields declared in the class body. Because
 * equals and hashCode are written out by hand, they cover those constants as well. toString masks
 * the password and any token value.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @Expose @SerializedName("id") private val id: String,
    @Expose @SerializedName("pw") private val pw: String,
    @Expose @SerializedName("phone_email") private val phoneEmail: String?,
    @Expose @SerializedName("phone_nation") private val phoneNation: String?,
    @Expose @SerializedName("phone_android_version") private val phoneAndroidVersion: String?,
    @Expose @SerializedName("phone_app_lang") private val phoneAppLang: String?,
    @Expose @SerializedName("unique_p_uid") private val uniquePUid: String?,
    @Expose @SerializedName("phone_uuid") private val phoneUuid: String?,
    @Expose @SerializedName("phone_model") private val phoneModel: String?,
    @Expose @SerializedName("phone_provider") private val phoneProvider: String?,
    @Expose @SerializedName("oauth_token") private val oauthToken: String?,
) {
    // 앱 버전과 스토어는 항상 고정값으로 전송
    @Expose @SerializedName("phone_app_version") private val phoneAppVersion: String = "3.7.3"
    @Expose @SerializedName("store") private val store: String = "google"

    /**
     * Compares all thirteen fields. The two constants always match, so equality in practice
     * depends on the eleven constructor values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginRequest) return false

        if (id != other.id) return false
        if (pw != other.pw) return false
        if (phoneEmail != other.phoneEmail) return false
        if (phoneNation != other.phoneNation) return false
        if (phoneAndroidVersion != other.phoneAndroidVersion) return false
        if (phoneAppLang != other.phoneAppLang) return false
        if (uniquePUid != other.uniquePUid) return false
        if (phoneUuid != other.phoneUuid) return false
        if (phoneModel != other.phoneModel) return false
        if (phoneProvider != other.phoneProvider) return false
        if (phoneAppVersion != other.phoneAppVersion) return false
        if (oauthToken != other.oauthToken) return false
        if (store != other.store) return false

        return true
    }

    /**
     * id and pw are non-null, so they hash directly, and each nullable field adds 0 when absent.
     * The constants add the same amount for every instance.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + pw.hashCode()
        result = 31 * result + (phoneEmail?.hashCode() ?: 0)
        result = 31 * result + (phoneNation?.hashCode() ?: 0)
        result = 31 * result + (phoneAndroidVersion?.hashCode() ?: 0)
        result = 31 * result + (phoneAppLang?.hashCode() ?: 0)
        result = 31 * result + (uniquePUid?.hashCode() ?: 0)
        result = 31 * result + (phoneUuid?.hashCode() ?: 0)
        result = 31 * result + (phoneModel?.hashCode() ?: 0)
        result = 31 * result + (phoneProvider?.hashCode() ?: 0)
        result = 31 * result + phoneAppVersion.hashCode()
        result = 31 * result + (oauthToken?.hashCode() ?: 0)
        result = 31 * result + store.hashCode()
        return result
    }

    /**
     * An absent token prints as null and a present one as ***, so the output shows whether a token
     * was sent without revealing it. The password always prints as ***.
     */
    override fun toString(): String {
        return "Request(id=$id, pw=***, phone_email=$phoneEmail, phone_nation=$phoneNation, phone_android_version=$phoneAndroidVersion, phone_app_lang=$phoneAppLang, unique_p_uid=$uniquePUid, phone_uuid=$phoneUuid, phone_model=$phoneModel, phone_provider=$phoneProvider, phone_app_version=$phoneAppVersion, oauth_token=${if (oauthToken == null) "null" else "***"}, store=$store)"
    }
}
