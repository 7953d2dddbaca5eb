/*
 * Holds one report entry as parsed from JSON. Every field is mutable and defaults to null, so an
 * instance can be built empty and filled in later. Unlike its neighbours, it is not Parcelable.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportRecord(
	@field:Expose
	@field:SerializedName("uid")
    var uid:Int? = null,
	@field:Expose
	@field:SerializedName("phone")
    var phone:String? = null,
	@field:Expose
	@field:SerializedName("memberuid")
    var memberUid:Int? = null,
	@field:Expose
	@field:SerializedName("type")
    var type:String? = null,
	@field:Expose
	@field:SerializedName("content")
    var content:String? = null,
	@field:Expose
	@field:SerializedName("vote")
    var vote:Int? = null,
	@field:Expose
	@field:SerializedName("d_regis")
    var registerDate:String? = null) {
	override fun toString() = "Content(uid=$uid, phone=$phone, memberuid=$memberUid, type=$type, content=$content, vote=$vote, d_regis=$registerDate)"
}
