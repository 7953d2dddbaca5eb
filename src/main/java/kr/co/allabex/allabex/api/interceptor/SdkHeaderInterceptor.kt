package kr.co.allabex.allabex.api.interceptor

import kr.co.allabex.allabex.utils.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the X-Agent header that the @Url calls of AllaBexApi declare empty with the app's agent,
 * in the form the other calls send as User-Agent ("AcmeAndroid 3.7.3").
 */
class SdkHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("X-Agent") == null) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().header("X-Agent", "AcmeAndroid ${DeviceUtils.getAppVersion()}").build()
        )
    }
}
