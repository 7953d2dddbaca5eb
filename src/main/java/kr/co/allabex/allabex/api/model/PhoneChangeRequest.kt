package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * PhoneChangeRequest
 *
 * @parem sms_auth_uid
 * @parem sms_auth_num
 * @parem new_phone_num
 */
data class PhoneChangeRequest private constructor(
    @Expose
    @SerializedName("sms_auth_uid")
    val smsAuthUid: Int?,
    @Expose
    @SerializedName("sms_auth_num")
    val smsAuthNum: String?,
    @Expose
    @SerializedName("new_phone_num")
    val newPhoneNum: String?,
) {
    // The public constructor takes the auth number first, unlike the serialized field order.
    constructor(smsAuthNum: String?, smsAuthUid: Int?, newPhoneNum: String?) :
        this(smsAuthUid, smsAuthNum, newPhoneNum)

    /**
     * Labels follow the JSON keys in serialized order, which differs from the public constructor's
     * argument order of auth number first.
     */
    override fun toString(): String {
        return "Request(sms_auth_uid=$smsAuthUid, sms_auth_num=$smsAuthNum, new_phone_num=$newPhoneNum)"
    }
}
