/*
 * Builds a WebLoginViewModel from the TokenRepository and UserRepository that the given Koin scope
 * provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.webLogin.WebLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebLoginViewModelFactory : (Scope, ParametersHolder) -> WebLoginViewModel {
    /**
     * Each get call resolves from the scope, and a missing definition makes Koin throw here.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        WebLoginViewModel(get<TokenRepository>(), get<UserRepository>())
    }
}
