/*
 * Supplies a NotiSearchViewModel built from HomeRepository and FraudSearchRepository, both
 * resolved in the Koin scope given to invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.autoSearch.noti.NotiSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotiSearchViewModelFactory : Function2<Scope, ParametersHolder, NotiSearchViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): NotiSearchViewModel {
        // HomeRepository is looked up first. If either type lacks a definition, Scope.get throws
        // and no view model is created.
        return NotiSearchViewModel(
            homeRepository = it.get<HomeRepository>(),
            fraudSearchRepository = it.get<FraudSearchRepository>()
        )
    }
}
