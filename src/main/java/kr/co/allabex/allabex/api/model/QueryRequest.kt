/*
 * Wraps an optional page number for a query; toString labels it p.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QueryRequest(
	@field:Expose
	@SerializedName("p")
    val page:Int?) {
	override fun toString() = "Request(p=$page)"
}
