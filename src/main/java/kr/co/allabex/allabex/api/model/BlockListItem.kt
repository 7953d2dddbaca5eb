package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 블락 리스트 아이템 데이터 클래스
data class BlockListItem(
    @Expose @SerializedName("uid") var uid: Int? = null,               // 블록 사용자 ID
    @Expose @SerializedName("block_memberuid") var blockMemberUid: Int? = null,    // 블록된 회원 ID
    @Expose @SerializedName("photo") var photo: String? = null,                    // 블록된 회원 사진
    @Expose @SerializedName("nic") var nic: String? = null,                       // 블록된 회원 닉네임
    @Expose @SerializedName("time_at") var timeAt: String? = null                // 블록된 시간
) {
    /**
     * Labelled BlockList and keyed by JSON names. Every field defaults to null, so an instance can
     * be built with no arguments.
     */
    override fun toString(): String =
        "BlockList(uid=$uid, block_memberuid=$blockMemberUid, photo=$photo, nic=$nic, time_at=$timeAt)"
}
