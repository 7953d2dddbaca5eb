package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The decoded content of the safe-account (ansim) list: its rows and the page's premium dialog. */
data class MonitoringContent(
    @Expose @SerializedName("premium_dialog_info") val premiumDialogInfo: PremiumDialogInfo?,
    @Expose @SerializedName("monitoring_info_list") val monitoringInfoList: List<MonitoringInfo>?,
)
