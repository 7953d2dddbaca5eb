/*
 * Stores the session token and the social OAuth token as encrypted strings under separate keys
 * through PreferenceManager2.
 */
package kr.co.allabex.allabex.data.repositories

import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2

import timber.log.Timber

class TokenRepositoryImpl(private val prefs: PreferenceManager2) : TokenRepository {


    override fun getToken(): String {
        return prefs.readDecryptedString("KeyEncrypted")
    }

    override fun saveToken(token: String) {
        prefs.writeEncryptedString("KeyEncrypted", token)
    }

    /**
     * Login state depends only on whether the decrypted token is non-empty, so saving an empty
     * token makes this return false.
     */
    override fun isLoggedIn(): Boolean {
        Timber.d("saved token : [redacted]")
        return getToken().isNotEmpty()

    }

    override fun getOAuthToken(): String {
        return prefs.readDecryptedString("SocialOauthEncrypted")
    }

    override fun saveOAuthToken(token: String) {
        prefs.writeEncryptedString("SocialOauthEncrypted", token)
    }


}
