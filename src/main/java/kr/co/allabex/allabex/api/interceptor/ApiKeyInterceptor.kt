package kr.co.allabex.allabex.api.interceptor

import android.content.pm.PackageManager
import kr.co.allabex.allabex.App
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the X-AllaBex-ApiKey header that the @Url calls of AllaBexApi declare empty, with the key
 * from the manifest meta-data "api_key" (supplied at release). Without that entry, or on requests
 * that don't declare the header, the request goes as it is.
 */
class ApiKeyInterceptor : Interceptor {
    private val apiKey: String? by lazy {
        val context = App.instance.getAppContext()
        try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("api_key")
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val key = apiKey
        if (request.header(HEADER) == null || key.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, key).build())
    }

    private companion object {
        const val HEADER = "X-AllaBex-ApiKey"
    }
}
