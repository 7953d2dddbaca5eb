/*
 * Builds a UserRepositoryImpl from the API client, PreferenceManager2 and PreferenceStore that the
 * given Koin scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.local.prefs.PreferenceStore
import kr.co.allabex.allabex.data.repositories.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceRepositoryFactory : (Scope, ParametersHolder) -> UserRepositoryImpl {
    /**
     * The two preference types are requested separately and passed after the API, in the order the
     * constructor's positions require.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        UserRepositoryImpl(
            get<AllaBexApi>(),
            get<PreferenceManager2>(),
            get<PreferenceStore>()
        )
    }
}
