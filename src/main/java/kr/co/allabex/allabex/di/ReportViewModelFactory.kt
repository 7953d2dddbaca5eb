/*
 * Builds a ReportViewModel for Koin, resolving its one user repository from the given scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.report.ReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ReportViewModel over koin di
 * */
object ReportViewModelFactory : Function2<Scope, ParametersHolder, ReportViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): ReportViewModel {
    // Parameters passed at injection time are not used.
    return ReportViewModel(
      userRepository = scope.get()
    )
  }
}
