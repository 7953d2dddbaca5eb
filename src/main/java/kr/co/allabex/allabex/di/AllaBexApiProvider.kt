package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.api.AllaBexApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AllaBexApiProvider: Function2<Scope, ParametersHolder, AllaBexApi?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AllaBexApi {
        val retrofit = scope.get<Retrofit>()
        // Retrofit generates the AllaBexApi implementation, so every call uses the client,
        // converters and base URL set in RetrofitProvider.
        return retrofit.create<AllaBexApi>(AllaBexApi::class.java)
    }
}
