/*
 * Carries a request body of two string lists and a package name. Gson serializes the lists as JSON
 * arrays under keyword_json and url_json, and the name as a string under package_name. All three
 * fields are private, and equals compares the lists element by element, so element order matters
 * for equality.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @property keywordList	키워드 리스트
 * @property urlList		URL 리스트
 * @property packageName	패키지 이름
 */
class KeywordUrlRequest(
	@SerializedName("keyword_json")
	@Expose
	private val keywordList: List<String>?,

	@SerializedName("url_json")
	@Expose
	private val urlList: List<String>?,

    @SerializedName("package_name")
    @Expose
    private val packageName: String?

) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is KeywordUrlRequest) return false

		if (keywordList != other.keywordList) return false
		if (urlList != other.urlList) return false
		if (packageName != other.packageName) return false

		return true
	}

	override fun hashCode(): Int {
		var result = keywordList?.hashCode() ?: 0
		result = 31 * result + (urlList?.hashCode() ?: 0)
		result = 31 * result + (packageName?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "Request(keyword_json=$keywordList, url_json=$urlList, package_name=$packageName)"
	}
}
