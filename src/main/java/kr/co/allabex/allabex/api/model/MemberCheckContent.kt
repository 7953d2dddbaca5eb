package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for a member profile. It is not Parcelable, unlike the neighbouring models.
 */
data class MemberCheckContent(
    @SerializedName("member_key") @Expose val memberKey: String? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("nic") @Expose val nic: String? = null,
    @SerializedName("mbruid") @Expose val mbrUid: Int? = null,
    @SerializedName("member_point") @Expose val memberPoint: Int? = null,
    @SerializedName("greeting_msg") @Expose val greetingMsg: String? = null,
    @SerializedName("greeting_photo") @Expose val greetingPhoto: String? = null,
    @SerializedName("email") @Expose val email: String? = null,
    @SerializedName("donation") @Expose val donation: String? = null,
    @SerializedName("donation_cnt") @Expose val donationCnt: Int? = null,
    @SerializedName("name_check_type") @Expose val nameCheckType: String? = null,
    @SerializedName("self_auth") @Expose val selfAuth: Int? = null,
    @SerializedName("need_donation_url") @Expose val needDonationUrl: String? = null,
    @SerializedName("spam_list_bool") @Expose val spamListBool: Boolean? = null
) {

    /**
     * Labels use the JSON key names such as member_key and mbruid rather than the property names.
     * Name and email appear in the output.
     */
    override fun toString(): String {
        return "Content(member_key=$memberKey, name=$name, nic=$nic, mbruid=$mbrUid, member_point=$memberPoint" +
            ", greeting_msg=$greetingMsg, greeting_photo=$greetingPhoto, email=$email, donation=$donation" +
            ", donation_cnt=$donationCnt, name_check_type=$nameCheckType, self_auth=$selfAuth, need_donation_url=$needDonationUrl" +
            ", spam_list_bool=$spamListBool)"
    }
}
