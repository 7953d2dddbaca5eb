/*
 * Describes a profile settings update as a Gson request body, with each property written under its
 * snake_case key.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers can name only the settings they change; unless the Gson
 * instance serializes nulls, the rest are left out. ad_agree, comment_noti and sms are written as
 * numbers, the other three as true or false.
 */
data class ProfileSettingsRequest(
    @Expose @SerializedName("nic") val nic: String? = null,
    @Expose @SerializedName("greeting_msg") val greetingMsg: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("ad_agree") val adAgree: Int? = null,
    @Expose @SerializedName("comment_noti") val commentNoti: Int? = null,
    @Expose @SerializedName("sms") val sms: Int? = null,
    @Expose @SerializedName("allow_fraud_call") val allowFraudCall: Boolean? = null,
    @Expose @SerializedName("auto_search") val autoSearch: Boolean? = null,
    @Expose @SerializedName("spam_survey") val spamSurvey: Boolean? = null,
)
