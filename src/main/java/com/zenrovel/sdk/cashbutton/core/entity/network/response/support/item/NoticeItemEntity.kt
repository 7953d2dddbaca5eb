package com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item

/** One notice of the notice list. */
data class NoticeItemEntity(
    val noticeID: String = "",
    val title: String = "",
    val createDateTime: String = "",
)
