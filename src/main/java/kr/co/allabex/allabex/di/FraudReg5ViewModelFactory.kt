/*
 * Creates a FraudReg5ViewModel whose only dependency, the user repository, is pulled from the Koin
 * scope on each invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.registration.FraudReg5ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FraudReg5ViewModel over koin di
 * */
object FraudReg5ViewModelFactory : Function2<Scope, ParametersHolder, FraudReg5ViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): FraudReg5ViewModel {
    // Nothing is cached here, and each call returns a fresh instance.
    return FraudReg5ViewModel(
      userRepository = scope.get()
    )
  }
}
