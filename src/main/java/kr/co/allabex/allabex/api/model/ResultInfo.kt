/*
 * Holds the content of a result screen parsed by Gson: a confirmation flag, display text and an
 * image URL, plus three private string values. It has no constructor parameters, so Gson fills the
 * fields by reflection, and equality, hashing and toString all cover all seven fields.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultInfo
{
    @Expose
    @SerializedName("is_confirmed")
    var confirmed: Boolean? = null
        private set
    @Expose
    @SerializedName("title_text")
    var titleText: String? = null
        private set
    @Expose
    @SerializedName("main_img_url")
    var mainImgUrl: String? = null
        private set
    @Expose
    @SerializedName("main_text")
    var mainText: String? = null
        private set
    // code, name and issueDate have no public getter, so outside this class they show up only
    // through equals, hashCode and toString.
    @Expose
    @SerializedName("code")
    private var code: String? = null
    @Expose
    @SerializedName("name")
    private var name: String? = null
    @Expose
    @SerializedName("issue_date")
    private var issueDate: String? = null

    // Fields are compared in declaration order with Kotlin's ==, so two nulls match and the first
    // field that differs ends the check with false.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ResultInfo) {
            return false
        }

        if (confirmed != other.confirmed) {
            return false
        }
        if (titleText != other.titleText) {
            return false
        }
        if (mainImgUrl != other.mainImgUrl) {
            return false
        }
        if (mainText != other.mainText) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (issueDate != other.issueDate) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier fold as the other models, starting from confirmed; each null
        // field adds 0, so an instance with every field null hashes to 0.
        var result = confirmed?.hashCode() ?: 0
        result = 31 * result + (titleText?.hashCode() ?: 0)
        result = 31 * result + (mainImgUrl?.hashCode() ?: 0)
        result = 31 * result + (mainText?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (issueDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResultInfo(" +
                "isConfirmed=$confirmed, " +
                "titleText=$titleText, " +
                "mainImgUrl=$mainImgUrl, " +
                "mainText=$mainText, " +
                "code=$code, " +
                "name=$name, " +
                "issueDate=$issueDate" +
                ")"
    }
}
