/*
 * Pairs a search keyword with its fraud count and a share keyword, as read from JSON through the
 * snake_case names in the SerializedName annotations.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("RemoveEmptyParenthesesFromAnnotationEntry")
data class SearchKeywordInfo(
	@field:Expose
	@field:SerializedName(value = "search_keyword")
	val searchKeyword:String?,
	@field:Expose
	@field:SerializedName(value = "fraud_count")
	val fraudCount:Int?,
	@field:Expose
	@field:SerializedName(value = "share_keyword")
	val shareKeyword:String?) {
	override fun toString() = "Content(search_keyword=$searchKeyword, fraud_count=$fraudCount, share_keyword=$shareKeyword)"
}
