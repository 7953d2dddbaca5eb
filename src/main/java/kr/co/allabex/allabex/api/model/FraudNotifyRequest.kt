package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A fraud report (FraudNotify.php), field for field as FraudRegRepository.fetchFraudNotify takes
 * it; fraud_uid set means an edit of that record. Null fields are left out of the JSON.
 */
data class FraudNotifyRequest(
    @Expose @SerializedName("kind") val kind: Int?,
    @Expose @SerializedName("member_uid") val memberUid: String?,
    @Expose @SerializedName("reporter") val reporter: String?,
    @Expose @SerializedName("reporter_phone") val reporterPhone: String?,
    @Expose @SerializedName("target_name") val targetName: String?,
    @Expose @SerializedName("target_phone") val targetPhone: String?,
    @Expose @SerializedName("target_email") val targetEmail: String?,
    @Expose @SerializedName("target_act_1") val targetAct1: String?,
    @Expose @SerializedName("target_act_2") val targetAct2: String?,
    @Expose @SerializedName("target_bank_name") val targetBankName: String?,
    @Expose @SerializedName("transfer_date") val transferDate: String?,
    @Expose @SerializedName("transfer_amount") val transferAmount: String?,
    @Expose @SerializedName("target_url") val targetUrl: String?,
    @Expose @SerializedName("title") val title: Int?,
    @Expose @SerializedName("contents") val contents: String?,
    @Expose @SerializedName("category") val category: String?,
    @Expose @SerializedName("evidence") val evidence: String?,
    @Expose @SerializedName("address") val address: String?,
    @Expose @SerializedName("location") val location: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("advertise_board") val advertiseBoard: Int?,
    @Expose @SerializedName("advertise_media") val advertiseMedia: String?,
    @Expose @SerializedName("comment") val comment: String?,
    @Expose @SerializedName("fraud_uid") val fraudUid: String?,
    @Expose @SerializedName("write_flag") val writeFlag: Int?,
    @Expose @SerializedName("etc_1") val etc1: String?,
    @Expose @SerializedName("etc_2") val etc2: String?,
    @Expose @SerializedName("etc_3") val etc3: String?,
)
