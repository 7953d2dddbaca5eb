package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.registration.SelectFraudRegViewModel
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Gives SelectFraudRegViewModel TokenRepository and SettingsRepository from the scope; named
 * arguments keep them bound regardless of order.
 */
object SelectFraudRegViewModelFactory : Function2<Scope, a, SelectFraudRegViewModel> {
    override fun invoke(it: Scope, parametersHolder: a): SelectFraudRegViewModel {
        return SelectFraudRegViewModel(
            tokenRepository = it.get<TokenRepository>(),
            settingsRepository = it.get<SettingsRepository>()
        )
    }
}
