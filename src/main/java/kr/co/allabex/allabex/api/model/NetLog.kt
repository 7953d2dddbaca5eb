/*
 * Pairs an Int network-state value with a Long date value; toString prints the short label NL.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.SerializedName

data class NetLog(

    /***
     * phone 네트워크 상태를 나타냄
     */
    @SerializedName("net")
    val net : Int,
    @SerializedName("date")
    val date : Long
) {
    override fun toString(): String = "NL(net=$net, date=$date)"
}
