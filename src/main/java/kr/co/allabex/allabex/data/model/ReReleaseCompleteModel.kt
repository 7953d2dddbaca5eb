/*
 * Plain data holder pairing a fraud uid with reason uids, detail text and a script.
 */
package kr.co.allabex.allabex.data.model

import java.util.ArrayList

data class ReReleaseCompleteModel(
    val fraudUid: Int?,
    var reasonUidList: ArrayList<Int>? = null,
    var reasonDetail: String? = null,
    var userScript: String? = null
)
