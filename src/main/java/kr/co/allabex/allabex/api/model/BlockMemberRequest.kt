/*
 * Request body naming, by uid, the member to block, sent as block_memberuid.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BlockMemberRequest constructor(
    @Expose
    @SerializedName("block_memberuid")
    val blockMemberUid: Int?
)
