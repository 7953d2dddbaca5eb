package com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item

/** A contact-reward item of the contact list. */
data class ContactRewardItemEntity(
    val id: String = "",
    val title: String = "",
    val url: String = "",
)
