/*
 * Creates a SelectFraudRegViewModel from TokenRepository and SettingsRepository, both resolved
 * from the Koin scope on each invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.registration.SelectFraudRegViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectFraudRegViewModelFactory : Function2<Scope, ParametersHolder, SelectFraudRegViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): SelectFraudRegViewModel {
        // Both types must be defined in the scope. The first missing one makes Scope.get throw, so
        // the view model is never built.
        return SelectFraudRegViewModel(
            tokenRepository = it.get<TokenRepository>(),
            settingsRepository = it.get<SettingsRepository>()
        )
    }
}
