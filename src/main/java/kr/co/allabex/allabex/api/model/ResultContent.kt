/*
 * Gson wrapper for an optional result_info object; it stays null when the JSON lacks that field.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultContent (

    @Expose @SerializedName("result_info" ) var resultInfo : ResultInfo? = null

)
{
    override fun toString(): String {
        return "Content(resultInfo=$resultInfo)"
    }
}
