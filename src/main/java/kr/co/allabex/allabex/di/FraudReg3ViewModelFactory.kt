/*
 * Builds a FraudReg3ViewModel with its single repository resolved from the Koin scope passed to
 * invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.registration.FraudReg3ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FraudReg3ViewModel over koin di
 * */
object FraudReg3ViewModelFactory : Function2<Scope, ParametersHolder, FraudReg3ViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): FraudReg3ViewModel {
    // Creation fails at this call if the scope has no matching definition.
    return FraudReg3ViewModel(
      fraudRegRpository = scope.get()
    )
  }
}
