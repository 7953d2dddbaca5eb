/*
 * Builds a CryptoSearchViewModel from the HomeRepository and FraudSearchRepository that the given
 * Koin scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.search.crypto.CryptoSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CryptoSearchViewModelFactory : (Scope, ParametersHolder) -> CryptoSearchViewModel {
    /**
     * The wiring matches the capture search view model, and both get calls resolve from the scope
     * passed to invoke.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        CryptoSearchViewModel(get<HomeRepository>(), get<FraudSearchRepository>())
    }
}
