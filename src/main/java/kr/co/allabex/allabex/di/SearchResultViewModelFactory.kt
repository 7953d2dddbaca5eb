/*
 * Builds a SearchResultViewModel from the token, user and fraud search repositories that the given
 * Koin scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchResultViewModelFactory : (Scope, ParametersHolder) -> SearchResultViewModel {
    /**
     * Every get call resolves from the scope passed in, and a missing definition for any of the
     * three makes Koin throw.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        SearchResultViewModel(get<TokenRepository>(), get<UserRepository>(), get<FraudSearchRepository>())
    }
}
