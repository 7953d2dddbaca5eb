/*
 * Builds a FraudReg4ViewModel for Koin from the token, fraud registration, article and user
 * repositories of the given scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.registration.FraudReg4ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FraudReg4ViewModel over koin di
 * */
object FraudReg4ViewModelFactory : Function2<Scope, ParametersHolder, FraudReg4ViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): FraudReg4ViewModel {
    // Every dependency is fetched by its parameter type, and params is unused.
    return FraudReg4ViewModel(
      tokenRepo = scope.get(),
      fraudRegRepo = scope.get(),
      articleRepo = scope.get(),
      userRepository = scope.get()
    )
  }
}
