/*
 * Builds a LoginLogViewModel whose only dependency, the UserRepository, is resolved from the given
 * Koin scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.webLogin.LoginLogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginLogViewModelFactory : (Scope, ParametersHolder) -> LoginLogViewModel {
    /**
     * Each invoke call builds a fresh view model.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        LoginLogViewModel(get<UserRepository>())
    }
}
