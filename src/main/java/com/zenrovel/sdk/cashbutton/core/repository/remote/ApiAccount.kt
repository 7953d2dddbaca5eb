/*
 * Each function maps one account call to an Envelope request: a path, a parameter map and the
 * constructor that parses the answer.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResGetUserConsentTerms
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserPasswordCompare
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLoginAuthCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserSwitchVerify
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResUserApps
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/** Account endpoints of the SDK's server. */
object ApiAccount {
    /**
     * This is a POST, so deviceID is in the JSON body, not the URL.
     */
    fun postLogin(deviceID: String, callback: IEnvelopeCallback<ResUserLogin>) =
        Envelope.post("account/login", mapOf("deviceID" to deviceID), ::ResUserLogin, callback)

    /**
     * This is a GET, so userID goes in the query string.
     */
    fun getUserConsentTerms(userID: String, callback: IEnvelopeCallback<ResGetUserConsentTerms>) =
        Envelope.get("account/consent-terms", mapOf("userID" to userID), ::ResGetUserConsentTerms, callback)

    /**
     * Answers with ResVoid, so only success or failure matters.
     */
    fun postDeviceADID(adid: String, callback: IEnvelopeCallback<ResVoid>) =
        Envelope.post("account/device-adid", mapOf("adid" to adid), ::ResVoid, callback)

    /**
     * Sends the same body as postLoginByAuthCode; only the path and the answer type differ.
     */
    fun postSwitchVerify(authCode: String, callback: IEnvelopeCallback<ResUserSwitchVerify>) =
        Envelope.post("account/switch-verify", mapOf("authCode" to authCode), ::ResUserSwitchVerify, callback)

    fun postLoginByAuthCode(authCode: String, callback: IEnvelopeCallback<ResUserLoginAuthCode>) =
        Envelope.post("account/login-auth-code", mapOf("authCode" to authCode), ::ResUserLoginAuthCode, callback)

    /**
     * externalOAuthType is sent under the key oAuthType.
     */
    fun getAppList(externalOAuthType: String, code: String, callback: IEnvelopeCallback<ResUserApps>) =
        Envelope.get("account/apps", mapOf("oAuthType" to externalOAuthType, "code" to code), ::ResUserApps, callback)

    /**
     * birthDay is sent as given; its format isn't checked here.
     */
    fun postUserAge(birthDay: String, callback: IEnvelopeCallback<ResVoid>) =
        Envelope.post("account/age", mapOf("birthDay" to birthDay), ::ResVoid, callback)

    /**
     * The password goes in the POST body. Envelope's log line prints only the method and URL, so
     * it doesn't show the password.
     */
    fun postPasswordCompare(authCode: String, password: String, callback: IEnvelopeCallback<ResUserPasswordCompare>) =
        Envelope.post("account/password-compare", mapOf("authCode" to authCode, "password" to password), ::ResUserPasswordCompare, callback)
}
