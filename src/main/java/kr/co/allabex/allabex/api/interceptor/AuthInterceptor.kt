package kr.co.allabex.allabex.api.interceptor

import kr.co.allabex.allabex.data.repositories.TokenRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the Authorization header that AllaBexApi declares empty with the saved member key. With
 * no key saved (not logged in) the request goes as declared.
 */
class AuthInterceptor(private val tokenRepository: TokenRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenRepository.getToken()
        val request = chain.request()
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
