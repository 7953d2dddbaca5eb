/*
 * Builds a FeedbackListViewModel from HomeRepository and FraudSearchRepository, both found in the
 * Koin scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackListViewModelFactory : Function2<Scope, ParametersHolder, FeedbackListViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): FeedbackListViewModel {
        // FraudSearchRepository is bound to the parameter named searchRepository. Both lookups
        // must resolve, or Scope.get throws.
        return FeedbackListViewModel(
            homeRepository = it.get<HomeRepository>(),
            searchRepository = it.get<FraudSearchRepository>()
        )
    }
}
