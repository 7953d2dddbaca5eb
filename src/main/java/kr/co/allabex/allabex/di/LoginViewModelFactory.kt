/*
 * Builds a LoginViewModel from the UserRepository and BannerRepository that the given Koin scope
 * provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {
    /**
     * Both get calls run on the scope, in the constructor's parameter order.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        LoginViewModel(get<UserRepository>(), get<BannerRepository>())
    }
}
