package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.HomeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds HomeRepositoryImpl from the API client and PreferenceManager2, both resolved from the
 * Koin scope.
 */
object HomeRepositoryFactory : (Scope, ParametersHolder) -> HomeRepositoryImpl {
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        HomeRepositoryImpl(
            get<AllaBexApi>(),
            get<PreferenceManager2>()
        )
    }
}
