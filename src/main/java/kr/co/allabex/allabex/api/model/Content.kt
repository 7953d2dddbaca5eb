/*
 * Holds one response body of home-screen values that Gson fills from snake_case JSON keys. Most
 * values stay as raw strings or nullable numbers, and two nested HomeDialog values are bound
 * directly. The menu value needs a second decoding step: a caller calls parseMenu, which turns the
 * JSON text held in menu into a list of HomeMenu entries. Nothing is cached, so each call decodes
 * the string again. toString is written out by hand so that log output names each value by its
 * JSON key.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import timber.log.Timber

/**
 * menu and several other fields arrive as raw strings. parseMenu decodes menu separately into
 * HomeMenu entries.
 */
data class Content(
        @Expose
        @SerializedName("prevention_today")
        val preventionToday: String?,
        @Expose
        @SerializedName("prevention_month")
        val preventionMonth: String?,
        @Expose
        @SerializedName("prevention_all")
        val preventionAll: String?,
        @Expose
        @SerializedName("fraud_all")
        val fraudAll: String?,
        @Expose
        @SerializedName("menu")
        val menu: String?,//json 문자열 -> string -> HomeMenu[]
        @Expose
        @SerializedName("popup")
        val popup: String?,
        @Expose
        @SerializedName("fraud_registration_msg_info")
        val fraudRegistrationMsgInfo: String?,
        @Expose
        @SerializedName("need_pw_update_bool")
        val needPwUpdateBool: Boolean?,
        @Expose
        @SerializedName("need_pw_update_msg")
        val needPwUpdateMsg: String?,
        @Expose
        @SerializedName("need_pw_last_pw")
        val needPwLastPw: String?,
        @Expose
        @SerializedName("get_address_agree_msg")
        val addressAgreeMsg: String?,
        @Expose
        @SerializedName("get_push_search_agree_msg")
        val pushSearchAgreeMsg: String?,
        @Expose
        @SerializedName("push_search_package")
        val pushSearchPackage: String?,
        @Expose
        @SerializedName("member_subscriptions")
        val memberSubscriptions: String?,
        @Expose
        @SerializedName("durumi_url")
        val durumiUrl: String?,
        @Expose
        @SerializedName("durumi_referer")
        val durumiReferer: String?,
        @Expose
        @SerializedName("need_verification_dialog")
        val needVerificationDialog: HomeDialog?,
        @Expose
        @SerializedName("delete_request_header_top")
        val deleteRequestHeaderTop: String?,
        @Expose
        @SerializedName("delete_request_header_bottom")
        val deleteRequestHeaderBottom: String?,
        @Expose
        @SerializedName("contact_type_btn_top")
        val contactTypeBtnTop: String?,
        @Expose
        @SerializedName("contact_type_btn_bottom")
        val contactTypeBtnBottom: String?,
        @Expose
        @SerializedName("contact_btn_top_bid")
        val contactBtnTopBid: String?,
        @Expose
        @SerializedName("contact_btn_top_uid")
        val contactBtnTopUid: Int?,
        @Expose
        @SerializedName("battery_exception_dialog")
        val batteryExceptionDialog: HomeDialog?
) {
        // Never throws. It returns an empty list when menu is null or is not a JSON array of
        // HomeMenu, and logs the parse error.
        fun parseMenu() : List<HomeMenu> {
                // A new Gson is built on every call. A plain Gson like this one does not filter by
                // @Expose, so HomeMenu fields are bound by name or @SerializedName alone.
                val gson = Gson()
                // A null menu returns a new empty list at once, with no logging.
                if (menu==null) return ArrayList()
                // The raw menu text is logged at debug level on every call that gets past the null
                // check.
                Timber.d("menu : ${menu}")
                return try{
                        // The target is an array type, so menu must be a JSON array; for example,
                        // "[{...},{...}]" yields two entries, while a top-level object throws and
                        // falls through to the catch.
                        val o =  gson.fromJson(menu, Array<HomeMenu>::class.java)
                        // Turns the array into a List that keeps the entries in the server's
                        // order.
                        o.toList()
                } catch (e:Exception) {
                        // The exception is logged at error level and not rethrown, so callers
                        // cannot tell a parse failure from an empty menu.
                        Timber.e(e)
                        ArrayList()
                }
        }

        // Replaces the data class default and uses the JSON key names in place of the Kotlin
        // property names, so a logged value can be matched to the response field it came from.
        override fun toString(): String =
                "Content(prevention_today=$preventionToday, prevention_month=$preventionMonth" +
                        ", prevention_all=$preventionAll, fraud_all=$fraudAll, menu=$menu, popup=$popup" +
                        ", fraud_registration_msg_info=$fraudRegistrationMsgInfo" +
                        ", need_pw_update_bool=$needPwUpdateBool, need_pw_update_msg=$needPwUpdateMsg" +
                        ", need_pw_last_pw=$needPwLastPw, get_address_agree_msg=$addressAgreeMsg" +
                        ", get_push_search_agree_msg=$pushSearchAgreeMsg, push_search_package=$pushSearchPackage" +
                        ", member_subscriptions=$memberSubscriptions, durumi_url=$durumiUrl" +
                        ", durumi_referer=$durumiReferer, need_verification_dialog=$needVerificationDialog" +
                        ", delete_request_header_top=$deleteRequestHeaderTop" +
                        ", delete_request_header_bottom=$deleteRequestHeaderBottom" +
                        ", contact_type_btn_top=$contactTypeBtnTop, contact_type_btn_bottom=$contactTypeBtnBottom" +
                        ", contact_btn_top_bid=$contactBtnTopBid, contact_btn_top_uid=$contactBtnTopUid" +
                        ", batteryExceptionDialog=$batteryExceptionDialog)"
}
