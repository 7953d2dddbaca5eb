/*
 * Copies the profile fields of the reply into read-only properties; any absent key becomes an
 * empty string.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/** The signed-in user's profile. */
class ResUserMe : EnvelopeSuccess() {
    var userID: String = ""
        private set
    var nickname: String = ""
        private set
    var email: String = ""
        private set
    var birthYear: String = ""
        private set
    var gender: String = ""
        private set
    var userGroupName: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        userID = value.optString("userID")
        nickname = value.optString("nickname")
        email = value.optString("email")
        birthYear = value.optString("birthYear")
        // gender is kept as the raw server string. UserGenderType.from can map it, and an unknown
        // value gives NONE.
        gender = value.optString("gender")
        userGroupName = value.optString("userGroupName")
    }
}
