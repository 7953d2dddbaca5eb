/*
 * Builds a StatisticsViewModel whose single dependency, the TokenRepository, is resolved from the
 * given Koin scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.help.statistics.StatisticsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatisticsViewModelFactory : (Scope, ParametersHolder) -> StatisticsViewModel {
    /**
     * Each invoke call constructs a new view model.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        StatisticsViewModel(get<TokenRepository>())
    }
}
