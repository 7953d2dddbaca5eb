package com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item

/** One notice popup: image, title and where a tap lands. */
data class PopupItemEntity(
    val popupID: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val landing: String = "",
    val landingDetail: String = "",
    val displayType: String = "",
    val network: String = "",
)
