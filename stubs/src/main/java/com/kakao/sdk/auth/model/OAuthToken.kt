// Stands in for the Kakao SDK's OAuthToken (sign-in service, not served); c() is the access token.
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String, val refreshToken: String) {
    fun c(): String = accessToken
    override fun toString() = "OAuthToken(accessToken=$accessToken)"
}
