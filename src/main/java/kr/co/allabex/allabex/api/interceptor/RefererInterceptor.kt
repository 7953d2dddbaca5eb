package kr.co.allabex.allabex.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the Referer of each request with the one given (the search site's, from the home
 * data). A null or empty referer leaves requests as they are.
 */
class RefererInterceptor(private val referer: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (referer.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Referer", referer).build())
    }
}
