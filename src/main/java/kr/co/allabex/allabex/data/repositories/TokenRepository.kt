package kr.co.allabex.allabex.data.repositories

interface TokenRepository {

    fun getToken(): String
    /**
     * The token is read-only here; the only way to change it is this save call.
     */
    fun saveToken(token: String)

    /**
     * Read-only here; no setter is declared.
     */
    fun isLoggedIn(): Boolean

    /**
     * oAuthToken is also declared on UserRepository.
     */
    fun getOAuthToken(): String
    fun saveOAuthToken(token: String)
}
