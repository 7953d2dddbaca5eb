/*
 * Models a server result with a code, content and message, as read from JSON.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.api.ArticleUtils

@Suppress("RemoveEmptyParenthesesFromAnnotationEntry")
data class ResultMessage(
	@field:Expose
	@field:SerializedName(value = "result_code")
	val resultCode:Int?,
	@field:Expose
	@field:SerializedName(value = "content")
	val content:String?,
	@field:Expose
	@field:SerializedName(value = "msg")
	val msg:String?) {

	override fun toString() = "Result(result_code=$resultCode, content=$content, msg=$msg, optimizedWidth=null)"

	/**
	 * This computed property has no backing field, so decodeBase64 runs on msg again on every read
	 * and nothing is cached.
	 */
	val decodedMsg get() = ArticleUtils.helper.decodeBase64(msg)

}
