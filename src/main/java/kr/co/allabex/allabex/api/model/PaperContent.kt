/*
 * Groups what Gson parses for a paper view: the message list, a notice, the target member info,
 * the paper_nono_msg text and block info. Each part defaults to null, and toString names each one
 * by its JSON key.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaperContent(

        @SerializedName("paper_list") @Expose
        val paperList: List<PaperMessage>? = null,
        @SerializedName("paper_notice") @Expose
        val paperNotice: String? = null,
        @SerializedName("target_memberuid_info") @Expose
        val targetMemberuidInfo: TargetMemberInfo? = null,
        @SerializedName("paper_nono_msg") @Expose
        val paperNonoMsg: String? = null,
        @SerializedName("block_info") @Expose
        val blockInfo: BlockInfo? = null
) {
        override fun toString() =
                "Content(paper_list=$paperList, paper_notice=$paperNotice, target_memberuid_info=$targetMemberuidInfo, paper_nono_msg=$paperNonoMsg, block_info=$blockInfo)"
}
