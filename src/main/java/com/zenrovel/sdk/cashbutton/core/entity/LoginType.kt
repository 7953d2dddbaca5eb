package com.zenrovel.sdk.cashbutton.core.entity

/** How the user reached the SDK's account (partner channeling, external app login, ...). */
enum class LoginType { NONE, LOGIN_TYPE1, LOGIN_TYPE2, LOGIN_TYPE3, MORE_TYPE3 }
