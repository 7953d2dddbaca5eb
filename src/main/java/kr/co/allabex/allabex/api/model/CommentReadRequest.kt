package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @property bbsId	게시판 아이디
 * @property uid	uid
 * @property page	페이지
 */
class CommentReadRequest(
    @SerializedName("bbsid")
    @Expose
    private val bbsId: String?,

	@SerializedName("uid")
	@Expose
	private val uid: Int,

    @SerializedName("p")
    @Expose
    private val page: Int

) {
	/**
	 * The page is sent under the key "p", but it compares like the other two fields.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CommentReadRequest) return false

		if (bbsId != other.bbsId) return false
		if (uid != other.uid) return false
		if (page != other.page) return false

		return true
	}

	/**
	 * uid and page are non-null Ints and enter the hash as they are. A null bbsId counts as 0.
	 */
	override fun hashCode(): Int {
		var result = bbsId?.hashCode() ?: 0
		result = 31 * result + uid
		result = 31 * result + page
		return result
	}

	override fun toString(): String {
		return "Request(bbsid=$bbsId, uid=$uid, p=$page)"
	}
}
