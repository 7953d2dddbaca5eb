/*
 * Creates a FraudRegViewModel for Koin using only the TokenRepository resolved from the invoking
 * scope, and constructs a separate view model on each invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.registration.FraudRegViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FraudRegViewModelFactory : Function2<Scope, ParametersHolder, FraudRegViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): FraudRegViewModel {
        return FraudRegViewModel(
            tokenRepository = it.get<TokenRepository>()
        )
    }
}
