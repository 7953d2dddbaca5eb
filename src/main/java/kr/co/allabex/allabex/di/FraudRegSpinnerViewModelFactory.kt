/*
 * Gives Koin a FraudRegSpinnerViewModel, which takes no dependencies, so both scope and params go
 * unused.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FraudRegSpinnerViewModel over koin di
 * */
object FraudRegSpinnerViewModelFactory : Function2<Scope, ParametersHolder, FraudRegSpinnerViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): FraudRegSpinnerViewModel {
    // Every invoke yields a new instance.
    return FraudRegSpinnerViewModel()
  }
}
