/*
 * Koin definition that builds a FraudRegCompleteViewModel, passing it the TokenRepository resolved
 * from the current scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.registration.FraudRegCompleteViewModel
import org.koin.core.definition.Definition

val FraudRegCompleteViewModelDefinition: Definition<FraudRegCompleteViewModel> = {
    FraudRegCompleteViewModel(
        tokenRepository = get<TokenRepository>()
    )
}
