/*
 * Optional fields for a fraud search: keywords, an account keyword, a URL list, message text and
 * identifiers. Gson maps each field to the JSON name on its annotation, and the class is not
 * Parcelable. deviceUuid alone lacks @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation leaves it out of the serialized body.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fraud search request body.
 */
data class FraudSearchRequest(

	@field:Expose
    @field:SerializedName("fraud_search_keyword_in_contact_list")
    val fraudSearchKeywordInContactList: String? = null,

	@field:Expose
    @field:SerializedName("fraud_search_type")
    val fraudSearchType: String? = null,

	@field:Expose
    @field:SerializedName("keyword")
    val keyword: String? = null,

	@field:Expose
    @field:SerializedName("account_keyword")
    val accountKeyword: String? = null,

	@field:Expose
    @field:SerializedName("sms_web_bit")
    val smsWebBit: Int? = null,

	@field:Expose
    @field:SerializedName("url_json")
    val urlJson: List<String>? = null,

	@field:Expose
    @field:SerializedName("unique_p_uid")
    val uniquePUid: String? = null,

	@field:Expose
    @field:SerializedName("fraud_search_map")
    val fraudSearchMap: String? = null,

	@field:Expose
    @field:SerializedName("sms_msg")
    val smsMsg: String? = null,

	@field:SerializedName("device_uuid")
	val deviceUuid: String? = null

) {
	/**
	 * Labels itself Request and lists all ten fields under their JSON names, including the message
	 * text and the device id, which are printed as they stand.
	 */
	override fun toString(): String =
		"Request(fraud_search_keyword_in_contact_list=$fraudSearchKeywordInContactList, fraud_search_type=$fraudSearchType, keyword=$keyword, account_keyword=$accountKeyword, sms_web_bit=$smsWebBit, url_json=$urlJson, unique_p_uid=$uniquePUid, fraud_search_map=$fraudSearchMap, sms_msg=$smsMsg, device_uuid=$deviceUuid)"
}
