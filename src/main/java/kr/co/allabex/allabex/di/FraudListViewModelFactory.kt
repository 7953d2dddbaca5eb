/*
 * Gives Koin a FraudListViewModel wired to the fraud search and token repositories from the scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.search.fraudList.FraudListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FraudListViewModel over koin di
 * */
object FraudListViewModelFactory : Function2<Scope, ParametersHolder, FraudListViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): FraudListViewModel {
    // The parameters holder is ignored, so values passed at injection time never reach the view
    // model.
    return FraudListViewModel(
      fraudSearchRepository = scope.get(),
      tokenRepository = scope.get()
    )
  }
}
