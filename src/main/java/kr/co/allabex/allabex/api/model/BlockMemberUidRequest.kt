/*
 * Request body with the same single block_memberuid field as BlockMemberRequest.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BlockMemberUidRequest constructor(
    @Expose
    @SerializedName("block_memberuid")
    val blockMemberUid: Int?
)
