package com.zenrovel.sdk.cashbutton.core.entity.cashmore

import com.zenrovel.sdk.cashbutton.core.entity.LoginType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType

/** A partner app's user profile, as handed to the channeling SDK. */
data class ZenrovelUserData(
    val userID: String = "",
    val phoneNumber: String = "",
    val nickName: String = "",
    val email: String = "",
    val gender: UserGenderType = UserGenderType.NONE,
    val birthYear: String = "",
    val loginType: LoginType = LoginType.LOGIN_TYPE3,
)
