/*
 * Supplies Koin with an AnsimListViewModel built from fraud-search, fraud-registration and home
 * repositories looked up in the calling scope, creating a new view model on each invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnsimListViewModelFactory : Function2<Scope, ParametersHolder, AnsimListViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): AnsimListViewModel {
        // FraudSearchRepository is looked up twice, once for fraudSearchRepository and once for
        // searchRepository; both receive the same object only if its definition in the scope is a
        // singleton.
        return AnsimListViewModel(
            fraudSearchRepository = it.get<FraudSearchRepository>(),
            fraudRegRepository = it.get<FraudRegRepository>(),
            homeRepository = it.get<HomeRepository>(),
            searchRepository = it.get<FraudSearchRepository>()
        )
    }
}
