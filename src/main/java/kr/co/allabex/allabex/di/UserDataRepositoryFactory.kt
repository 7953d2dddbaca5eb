/*
 * Builds a FraudSearchRepositoryImpl from the API client, UserRepository, PreferenceManager2 and
 * the search history DAO taken from the database.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.db.AllaBexDB
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.FraudSearchRepositoryImpl
import kr.co.allabex.allabex.data.repositories.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserDataRepositoryFactory : (Scope, ParametersHolder) -> FraudSearchRepositoryImpl {
    /**
     * The database itself is not passed: it is resolved from the scope, and only the result of its
     * getSearchHistoryDao call reaches the constructor.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        FraudSearchRepositoryImpl(
            get<AllaBexApi>(),
            get<UserRepository>(),
            get<PreferenceManager2>(),
            get<AllaBexDB>().getSearchHistoryDao()
        )
    }
}
