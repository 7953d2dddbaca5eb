package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.CheatCategoryUtils
import kr.co.allabex.allabex.utils.DateFormatUtils

/**
 * Gson fills these fields from the JSON keys below. Setters that exist are private, so callers
 * outside the class only read them.
 */
class MyArticleContent {
    @SerializedName("uid")
    @Expose
    var uid: Int? = null
        private set

    @SerializedName("content")
    @Expose
    var content: String? = null
        private set

    @SerializedName("comment")
    @Expose
    private var comment: String? = null

    @SerializedName("hidden")
    @Expose
    private var hidden: Int? = null

    @SerializedName("bbsid")
    @Expose
    var bbsId: String? = null
        private set

    @SerializedName("d_regis")
    @Expose
    private var registrationDate: String? = null

    @SerializedName("item_group")
    @Expose
    private var itemGroup: String? = null

    @SerializedName("fraud_verification_state")
    @Expose
    var fraudVerificationState: String? = null
        private set

    val formattedBbsId: String
        get() = CheatCategoryUtils.getCategoryTitle(bbsId)

    val formattedRegistrationDate: String
        get() {
            val osdf = DateFormatUtils.dateFormat
            return DateFormatUtils.formatRelativeTimeShort(registrationDate)
        }

    val itemGroupCode: Int
        get() = CheatCategoryUtils.getCategoryIcon(itemGroup)

    /**
     * A null content is shown as an empty string, so callers never receive null.
     */
    val contentOrEmpty: String
        get() {
            return content ?: ""
        }

    /**
     * The colour is chosen from the label text, not the raw state, so editing a label constant
     * changes the colour too. The waiting label and "" both fall through to red.
     */
    val fraudColorRes: Int
        get() = when (fraudStatusText) {
            IN_CONSIDERATION -> R.color.gray_add
            VERIFICATION_CORRECT -> R.color.blue
            VERIFICATION_FINISH -> R.color.black_article2
            else -> R.color.red
        }
    val fraudStatusColor: Int get() = fraudColorRes

    /**
     * A "complete" state shows the private label on the "nomanners" board and the finished label
     * elsewhere. A null or unknown state gives "".
     */
    val fraudStatusText: String
        get() {
            return when (fraudVerificationState) {
                STATE_COMPLETE -> {
                    if (bbsId == BBSID_NO_MANNERS)
                        IN_CONSIDERATION
                    else
                        VERIFICATION_FINISH
                }
                STATE_CHECKING -> VERIFICATION_CORRECT
                STATE_STANDBY -> VERIFICATION_WAITING
                else -> ""
            }
        }

    /**
     * Equality covers all eight fields, including the private ones. hashCode must combine the same
     * set so that equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyArticleContent) return false

        if (uid != other.uid) return false
        if (content != other.content) return false
        if (comment != other.comment) return false
        if (hidden != other.hidden) return false
        if (bbsId != other.bbsId) return false
        if (registrationDate != other.registrationDate) return false
        if (itemGroup != other.itemGroup) return false
        if (fraudVerificationState != other.fraudVerificationState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (hidden?.hashCode() ?: 0)
        result = 31 * result + (bbsId?.hashCode() ?: 0)
        result = 31 * result + (registrationDate?.hashCode() ?: 0)
        result = 31 * result + (itemGroup?.hashCode() ?: 0)
        result = 31 * result + (fraudVerificationState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(uid=$uid, content=$content, comment=$comment, hidden=$hidden, bbsid=$bbsId, d_regis=$registrationDate, item_group=$itemGroup, fraud_verification_state=$fraudVerificationState)"
    }

    companion object {
        private const val STATE_CHECKING = "checking"
        private const val STATE_COMPLETE = "complete"
        private const val STATE_STANDBY = "standby"

        private const val VERIFICATION_FINISH = "검증 완료"
        private const val VERIFICATION_CORRECT = "검증 중"
        private const val VERIFICATION_WAITING = "검증 전"
        private const val IN_CONSIDERATION = "비공개"

        private const val BBSID_NO_MANNERS = "nomanners"
    }
}
