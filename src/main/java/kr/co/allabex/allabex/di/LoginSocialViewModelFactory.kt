/*
 * Builds a LoginSocialViewModel for Koin from the scope's token, user and banner repositories.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.login.LoginSocialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LoginSocialViewModel over koin di
 * */
object LoginSocialViewModelFactory : Function2<Scope, ParametersHolder, LoginSocialViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): LoginSocialViewModel {
    // Each get() infers its type from the named parameter it fills, so the order of the arguments
    // does not matter.
    return LoginSocialViewModel(
      tokenRepository = scope.get(),
      userRepository = scope.get(),
      bannerRepository = scope.get()
    )
  }
}
