package com.zenrovel.sdk.cashbutton.launcher.entity

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType

/** The partner app's user, as it hands it over for channeling. */
data class ChannelingUser(
    val userID: String,
    val phoneNumber: String = "",
    val nickname: String = "",
    val email: String = "",
    val gender: UserGenderType = UserGenderType.NONE,
    val birthYear: String = "",
)
