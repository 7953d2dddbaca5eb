package kr.co.allabex.allabex.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs every answer that is not 2xx with its address. The response itself goes on unchanged, so
 * callers still see the status.
 */
class StatusCodeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            Timber.w("http ${response.code} : ${chain.request().url}")
        }
        return response
    }
}
