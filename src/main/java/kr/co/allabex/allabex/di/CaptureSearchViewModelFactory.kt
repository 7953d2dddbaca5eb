/*
 * Builds a CaptureSearchViewModel from the HomeRepository and FraudSearchRepository that the given
 * Koin scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.search.capture.CaptureSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CaptureSearchViewModelFactory : (Scope, ParametersHolder) -> CaptureSearchViewModel {
    /**
     * The arguments are positional, so the two get calls must stay in the constructor's parameter
     * order.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        CaptureSearchViewModel(get<HomeRepository>(), get<FraudSearchRepository>())
    }
}
