package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Filled by Gson from JSON. The public properties have private setters, so code outside this class
 * cannot change them after parsing. As a plain class, its equality is written by hand below.
 */
class PaperRoom {
    @Expose
    @SerializedName("d_regis")
    var registerDate: String? = null
        private set

    @Expose
    @SerializedName("target_memberuid")
    var targetMemberUid: Int? = null
        private set

    @Expose
    @SerializedName("content")
    var content: String? = null
        private set

    @Expose
    @SerializedName("paper_uid")
    private var paperUid: String? = null

    @Expose
    @SerializedName("memberuid_sender")
    private var senderMemberUid: Int? = null

    @Expose
    @SerializedName("memberuid_receiver")
    private var receiverMemberUid: Int? = null

    @Expose
    @SerializedName("not_read_cnt")
    var unreadCount: Int? = null
        private set

    @Expose
    @SerializedName("target_nic")
    var targetNic: String? = null
        private set

    @Expose
    @SerializedName("target_member_type")
    private var targetMemberType: String? = null

    @Expose
    @SerializedName("target_member_photo")
    var targetMemberPhoto: String? = null
        private set

    /**
     * Compares all ten fields, including the private ones that have no getter. A field added to
     * the class must be added here and in hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PaperRoom) {
            return false
        }

        if (registerDate != other.registerDate) {
            return false
        }
        if (targetMemberUid != other.targetMemberUid) {
            return false
        }
        if (content != other.content) {
            return false
        }
        if (paperUid != other.paperUid) {
            return false
        }
        if (senderMemberUid != other.senderMemberUid) {
            return false
        }
        if (receiverMemberUid != other.receiverMemberUid) {
            return false
        }
        if (unreadCount != other.unreadCount) {
            return false
        }
        if (targetNic != other.targetNic) {
            return false
        }
        if (targetMemberType != other.targetMemberType) {
            return false
        }
        if (targetMemberPhoto != other.targetMemberPhoto) {
            return false
        }

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null counting as 0. An
     * instance with every field null therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = registerDate?.hashCode() ?: 0
        result = 31 * result + (targetMemberUid?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (paperUid?.hashCode() ?: 0)
        result = 31 * result + (senderMemberUid?.hashCode() ?: 0)
        result = 31 * result + (receiverMemberUid?.hashCode() ?: 0)
        result = 31 * result + (unreadCount?.hashCode() ?: 0)
        result = 31 * result + (targetNic?.hashCode() ?: 0)
        result = 31 * result + (targetMemberType?.hashCode() ?: 0)
        result = 31 * result + (targetMemberPhoto?.hashCode() ?: 0)
        return result
    }

    /**
     * The label reads PaperList and the fields use their JSON key names, so log lines do not match
     * the class or property names.
     */
    override fun toString(): String {
        return "PaperList(" +
                "d_regis=$registerDate, " +
                "target_memberuid=$targetMemberUid, " +
                "content=$content, " +
                "paper_uid=$paperUid, " +
                "memberuid_sender=$senderMemberUid, " +
                "memberuid_receiver=$receiverMemberUid, " +
                "not_read_cnt=$unreadCount, " +
                "target_nic=$targetNic, " +
                "target_member_type=$targetMemberType, " +
                "target_member_photo=$targetMemberPhoto" +
                ")"
    }
}
