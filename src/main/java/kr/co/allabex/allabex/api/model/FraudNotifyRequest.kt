package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A fraud report (FraudNotify.php): each key named after the value FraudReg4ViewModel hands in at
 * its place, as FraudReadContent reads the case back; uid set means an edit of that record. Null fields are
 * left out of the JSON.
 */
data class FraudNotifyRequest(
    @Expose @SerializedName("uid") val uid: Int?,
    @Expose @SerializedName("bbsid") val bbsid: String?,
    @Expose @SerializedName("cheat_site") val cheatSite: String?,
    @Expose @SerializedName("cheat_item") val cheatItem: String?,
    @Expose @SerializedName("subject") val subject: String?,
    @Expose @SerializedName("cheat_id") val cheatId: String?,
    @Expose @SerializedName("cheat_character") val cheatCharacter: String?,
    @Expose @SerializedName("cheat_account") val cheatAccount: String?,
    @Expose @SerializedName("cheat_bank_code") val cheatBankCode: String?,
    @Expose @SerializedName("cheat_suspect") val cheatSuspect: String?,
    @Expose @SerializedName("cheat_price") val cheatPrice: String?,
    @Expose @SerializedName("cheat_date") val cheatDate: String?,
    @Expose @SerializedName("cheat_phone") val cheatPhone: String?,
    @Expose @SerializedName("cheat_sex") val cheatSex: Int?,
    @Expose @SerializedName("content") val content: String?,
    @Expose @SerializedName("cheat_phone_agency") val cheatPhoneAgency: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("self_number") val selfNumber: String?,
    @Expose @SerializedName("self_email") val selfEmail: String?,
    @Expose @SerializedName("upload") val upload: String?,
    @Expose @SerializedName("sms_auth_uid") val smsAuthUid: Int?,
    @Expose @SerializedName("sms_auth_num") val smsAuthNum: String?,
    @Expose @SerializedName("tel2") val tel2: String?,
    @Expose @SerializedName("fraud_uid") val fraudUid: String?,
    @Expose @SerializedName("currency_uid") val currencyUid: Int?,
    @Expose @SerializedName("wallet_address") val walletAddress: String?,
    @Expose @SerializedName("wallet_address_msg") val walletAddressMsg: String?,
    @Expose @SerializedName("currency_amount") val currencyAmount: String?,
)
