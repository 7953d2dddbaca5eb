/*
 * Builds a SearchViewModel for Koin from six repositories (home, banner, token, user, fraud search
 * and settings), each resolved from the scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.search.main.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SearchViewModel over koin di
 * */
object SearchViewModelFactory : Function2<Scope, ParametersHolder, SearchViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): SearchViewModel {
    // Named arguments bind each get() to its parameter type, and params is not consulted.
    return SearchViewModel(
      homeRepo = scope.get(),
      bannerRepo = scope.get(),
      tokenRepo = scope.get(),
      userRepo = scope.get(),
      fraudSearchRepo = scope.get(),
      settingsRepo = scope.get()
    )
  }
}
