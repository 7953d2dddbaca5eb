/*
 * Builds the MainViewModel, the largest of these factories, from seven repositories resolved one
 * by one out of the Koin scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * MainViewModel over koin di
 * */
object MainViewModelFactory : Function2<Scope, ParametersHolder, MainViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel {
    // Arguments are evaluated in order, so the first type the scope cannot resolve throws and
    // stops construction.
    return MainViewModel(
      tokenRepository = scope.get(),
      userRepository = scope.get(),
      homeRepository = scope.get(),
      fraudRegRepository = scope.get(),
      fraudSearchRepository = scope.get(),
      settingsRepository = scope.get(),
      bannerRepository = scope.get()
    )
  }
}
