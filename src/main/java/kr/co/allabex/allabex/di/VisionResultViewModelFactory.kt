/*
 * Builds a VisionResultViewModel from the HomeRepository and FraudSearchRepository that the given
 * Koin scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.search.capture.VisionResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisionResultViewModelFactory : (Scope, ParametersHolder) -> VisionResultViewModel {
    /**
     * The home repository comes first and the fraud search repository second, matching the
     * constructor's positional parameters.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        VisionResultViewModel(get<HomeRepository>(), get<FraudSearchRepository>())
    }
}
