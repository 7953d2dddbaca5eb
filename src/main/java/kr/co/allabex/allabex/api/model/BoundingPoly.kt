/*
 * Gson model for a polygon whose vertex list stays null when the JSON omits it.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BoundingPoly(
    @SerializedName("vertices") @Expose val vertices: List<Vertex>? = null
)
