/*
 * Assembles the Retrofit instance that AllaBexApiProvider uses to generate the API. It takes the
 * OkHttpClient from the Koin scope and registers the scalar and Gson converters plus the RxJava3
 * call adapter. The base URL comes from the allabex.server system property when it is set, or from
 * a built-in default.
 */
package kr.co.allabex.allabex.di

import okhttp3.OkHttpClient
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitProvider: Function2<Scope, ParametersHolder, Retrofit?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        val okhttp = scope.get<OkHttpClient>()
        // Retrofit asks converter factories in the order they are added, so String and primitive
        // bodies are handled as plain text before Gson is tried. The base URL must end with a
        // slash, or Retrofit's builder throws.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(System.getProperty("allabex.server") ?: "https://fraudcheck.example/")
            .client(okhttp)
            .build()
        return retrofit
    }
}
