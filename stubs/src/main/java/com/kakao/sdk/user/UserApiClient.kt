// Stands in for the Kakao SDK's UserApiClient (sign-in service, not served): logins hand back a local token
// and me/serviceTerms a fixed, clearly fake local test user, so the app's own flow goes on to its server.
// KakaoTalk login counts as available only when the KakaoTalk package is installed.
package com.kakao.sdk.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.Profile
import com.kakao.sdk.user.model.ServiceTerms
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms

class UserApiClient {

    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage("com.kakao.talk") != null

    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) =
        post { callback(TOKEN, null) }

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) =
        post { callback(TOKEN, null) }

    fun me(callback: (User?, Throwable?) -> Unit) = post { callback(USER, null) }

    fun serviceTerms(callback: (UserServiceTerms?, Throwable?) -> Unit) =
        post { callback(UserServiceTerms(USER.id, listOf(ServiceTerms("terms_of_service", true))), null) }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }

        /** The local test account every login hands back (fake data, not a real Kakao user). */
        @JvmField
        val USER = User(
            9000000001L,
            Account(
                "kakao.test.user@example.invalid", "Kakao Test", "+82 10-0000-0001",
                Profile("KakaoTestUser", "https://example.invalid/kakao-test.png", "https://example.invalid/kakao-test-thumb.png")
            )
        )
        private val TOKEN = OAuthToken("local-kakao-access-token", "local-kakao-refresh-token")
    }
}
