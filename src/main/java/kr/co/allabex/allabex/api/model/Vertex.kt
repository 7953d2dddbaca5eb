/*
 * JSON point with integer x and y coordinates under the keys x and y. Either coordinate may be
 * null.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Vertex(
    @SerializedName("x") @Expose val coordX: Int?,
    @SerializedName("y") @Expose val coordY: Int?,
) {
    override fun toString(): String {
        return "Vertex(x=$coordX, y=$coordY)"
    }
}
