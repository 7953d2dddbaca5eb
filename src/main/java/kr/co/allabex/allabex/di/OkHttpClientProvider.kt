/*
 * Builds the shared OkHttp client from the Koin scope. It resolves the TokenRepository for the
 * auth interceptor, reads App.instance, then chains five interceptors and sets fixed timeouts.
 * RetrofitProvider obtains this client from the scope, so every API call made through it passes
 * the same interceptors and limits.
 */
package kr.co.allabex.allabex.di

import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.interceptor.ApiKeyInterceptor
import kr.co.allabex.allabex.api.interceptor.AuthInterceptor
import kr.co.allabex.allabex.api.interceptor.CookiesInterceptor
import kr.co.allabex.allabex.api.interceptor.SdkHeaderInterceptor
import kr.co.allabex.allabex.api.interceptor.StatusCodeInterceptor
import kr.co.allabex.allabex.data.repositories.TokenRepository
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientProvider: Function2<Scope, ParametersHolder, OkHttpClient?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        val tokenRepository = scope.get<TokenRepository>()

        // App.instance is read every time this definition is resolved, before the client is built,
        // so resolving it before App.onCreate throws.
        App.instance.getAppContext()
        // OkHttp runs application interceptors in the order they are added on the way out and in
        // reverse on the way back. StatusCodeInterceptor therefore sees each request first and
        // each response last, after the other four. Timeouts are 100 seconds to connect or read
        // and 180 seconds to write.
        return OkHttpClient.Builder()
            .addInterceptor(StatusCodeInterceptor())
            .addInterceptor(AuthInterceptor(tokenRepository))
            .addInterceptor(ApiKeyInterceptor())
            .addInterceptor(SdkHeaderInterceptor())
            .addInterceptor(CookiesInterceptor())
            .connectTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .build()
    }
}
