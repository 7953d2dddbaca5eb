/*
 * Builds a PwChangeViewModel whose single dependency, the UserRepository, is resolved from the
 * given Koin scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.profile.PwChangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PwChangeViewModelFactory : (Scope, ParametersHolder) -> PwChangeViewModel {
    /**
     * scope.run lets get be called without a scope prefix.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        PwChangeViewModel(get<UserRepository>())
    }
}
