/*
 * Builds a ContactSelectViewModel from the TokenRepository and UserRepository that the given Koin
 * scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.help.contactSelect.ContactSelectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactSelectViewModelFactory : (Scope, ParametersHolder) -> ContactSelectViewModel {
    /**
     * This runs on the scope so each get resolves there, and Koin throws here if a definition is
     * missing.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        ContactSelectViewModel(get<TokenRepository>(), get<UserRepository>())
    }
}
