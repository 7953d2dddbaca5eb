/*
 * Holds the block-free dialog texts and an optional list of BlockListItem entries, which Gson
 * fills through the serialized names. Every property is nullable and defaults to null, so any key
 * missing from the payload stays null.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BlockFreeInfo(

    @Expose
    @SerializedName("block_free_title")
    var blockFreeTitle: String? = null,

    @Expose
    @SerializedName("block_free_main")
    var blockFreeMain: String? = null,

    @Expose
    @SerializedName("block_free_btn_ok")
    var blockFreeBtnOk: String? = null,

    @Expose
    @SerializedName("block_list")
    var blockList: List<BlockListItem>? = null
) {
    override fun toString(): String {
        return "Content(block_free_title=$blockFreeTitle, block_free_main=$blockFreeMain, " +
                "block_free_btn_ok=$blockFreeBtnOk, block_list=$blockList)"
    }
}
