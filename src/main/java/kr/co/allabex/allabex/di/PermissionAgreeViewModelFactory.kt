/*
 * Creates a PermissionAgreeViewModel with the user repository taken from the scope Koin passes in.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.main.PermissionAgreeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PermissionAgreeViewModel over koin di
 * */
object PermissionAgreeViewModelFactory : Function2<Scope, ParametersHolder, PermissionAgreeViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): PermissionAgreeViewModel {
    // params is ignored, and a new view model is built on each call.
    return PermissionAgreeViewModel(
      userRepository = scope.get()
    )
  }
}
