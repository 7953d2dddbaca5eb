/*
 * Builds an AfterCallViewModel for Koin, which calls this object as a definition function and
 * supplies the scope used to resolve its dependencies.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.survey.AfterCallViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AfterCallViewModel over koin di
 * */
object AfterCallViewModelFactory : Function2<Scope, ParametersHolder, AfterCallViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): AfterCallViewModel {
    // Both repositories come from the scope, and params goes unused.
    return AfterCallViewModel(
      homeRepository = scope.get(),
      searchRepository = scope.get()
    )
  }
}
