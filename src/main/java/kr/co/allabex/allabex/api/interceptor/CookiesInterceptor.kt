package kr.co.allabex.allabex.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the server's session cookies: every Set-Cookie of an answer is stored by name, and the
 * stored cookies go with each later request. Held in memory for the life of the process.
 */
class CookiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        synchronized(cookies) {
            if (cookies.isNotEmpty()) builder.header("Cookie", cookies.values.joinToString("; "))
        }
        val response = chain.proceed(builder.build())
        response.headers("Set-Cookie").forEach { header ->
            val pair = header.substringBefore(';').trim()
            val name = pair.substringBefore('=')
            if (name.isNotEmpty()) synchronized(cookies) { cookies[name] = pair }
        }
        return response
    }

    companion object {
        private val cookies = LinkedHashMap<String, String>()
    }
}
