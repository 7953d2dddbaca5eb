/*
 * Builds a FraudRegRepositoryImpl from the AllaBexApi and PreferenceManager2 that the given Koin
 * scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.FraudRegRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiStoreRepositoryFactory : (Scope, ParametersHolder) -> FraudRegRepositoryImpl {
    /**
     * scope.run makes the scope the receiver, so each get call resolves its type from that scope.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        FraudRegRepositoryImpl(
            get<AllaBexApi>(),
            get<PreferenceManager2>()
        )
    }
}
