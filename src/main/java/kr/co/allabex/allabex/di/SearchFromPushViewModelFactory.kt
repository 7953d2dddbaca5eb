/*
 * Builds a SearchFromPushViewModel from the token, home and fraud search repositories that the
 * given Koin scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.search.push.SearchFromPushViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchFromPushViewModelFactory : (Scope, ParametersHolder) -> SearchFromPushViewModel {
    /**
     * The three repositories are passed positionally as token, home, then fraud search, so the get
     * calls must keep the constructor's order.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        SearchFromPushViewModel(get<TokenRepository>(), get<HomeRepository>(), get<FraudSearchRepository>())
    }
}
