/*
 * Builds an AccountValidityViewModel for Koin by resolving three repositories from the scope it is
 * invoked with, and returns a new view model on each invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.search.validity.AccountValidityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function2<Scope, ParametersHolder, T> has the same shape as a Koin definition lambda,
 * Scope.(ParametersHolder) -> T, so this object can be passed wherever a definition is expected.
 */
object AccountValidityViewModelFactory : Function2<Scope, ParametersHolder, AccountValidityViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): AccountValidityViewModel {
        // Scope.get throws when a type has no definition, so FraudRegRepository,
        // FraudSearchRepository and UserRepository must all be declared in the scope.
        return AccountValidityViewModel(
            fraudRegRepository = it.get<FraudRegRepository>(),
            fraudSearchRepository = it.get<FraudSearchRepository>(),
            userRepository = it.get<UserRepository>()
        )
    }
}
