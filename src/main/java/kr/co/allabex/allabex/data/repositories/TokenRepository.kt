package kr.co.allabex.allabex.data.repositories

interface TokenRepository {

    val token: String
    /**
     * The token is a read-only property; the only way to change it is this save call.
     */
    fun saveToken(token: String)

    /**
     * Read-only here; no setter is declared.
     */
    val isLoggedIn: Boolean

    /**
     * oAuthToken is also declared on UserRepository.
     */
    val oAuthToken: String
    fun saveOAuthToken(token: String)
}
