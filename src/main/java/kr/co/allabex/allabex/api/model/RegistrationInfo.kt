/*
 * Models one registration record from JSON with a uid, phone, type and raw d_regis date. phone and
 * type are readable, while uid and the raw date are private. The date is exposed only as a
 * formatted string through regisDate.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.utils.DateFormatUtils

class RegistrationInfo {
    @SerializedName("uid")
    @Expose
    private var uid: Int? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null
        private set

    @SerializedName("type")
    @Expose
    var type: String? = null
        private set

    @SerializedName("d_regis")
    @Expose
    private var registerDate: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationInfo) return false
        if (uid != other.uid) return false
        if (phone != other.phone) return false
        if (type != other.type) return false
        if (registerDate != other.registerDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (registerDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(uid=$uid, phone=$phone, type=$type, d_regis=$registerDate)"
    }

    /**
     * Recomputed on each read by passing the raw date to DateFormatUtils.formatRelativeTimeShort.
     * When d_regis was absent or null, it returns an empty string instead of null.
     */
    val regisDate: String get() = registerDate?.let { DateFormatUtils.formatRelativeTimeShort(it) }?: ""
}
