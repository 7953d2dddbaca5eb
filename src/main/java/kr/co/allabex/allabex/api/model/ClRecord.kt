/*
 * Gson model whose JSON keys match the property names. Only date, paa, br and mr carry Expose, so
 * a Gson instance built to require that annotation reads and writes just those four and skips the
 * other six.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClRecord(

    @SerializedName("num")
    val num: String,

    @SerializedName("nnum")
    val nnum: String?,

    @SerializedName("duration")
    val duration: Int,

    @SerializedName("ci")
    val ci: String?,

    @SerializedName("type")
    val type: Int,

    @SerializedName("ict")
    val ict: Boolean?,

    @Expose
    @SerializedName("date")
    val date: Long,

    @Expose
    @SerializedName("paa")
    val paa: String?,

    @Expose
    @SerializedName("br")
    val br: Int?,

    @Expose
    @SerializedName("mr")
    val mr: Int?
) {
    override fun toString(): String {
        return "CL(num=$num, nnum=$nnum, duration=$duration, ci=$ci, type=$type, ict=$ict, date=$date, " +
                "paa=$paa, br=$br, mr=$mr)"
    }
}
