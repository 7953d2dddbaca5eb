/*
 * Koin definition that resolves the token and user repositories and passes them to a new
 * SelectFraudDeleteViewModel.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.help.deleteRequest.SelectFraudDeleteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectFraudDeleteViewModelProvider: Function2<Scope, ParametersHolder, SelectFraudDeleteViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SelectFraudDeleteViewModel {
        val tokenRepository = scope.get<TokenRepository>()
        val userRepository = scope.get<UserRepository>()
        // The token repository goes first and the user repository second; if either has no
        // definition, its scope.get throws before this line runs.
        return SelectFraudDeleteViewModel(tokenRepository, userRepository)
    }
}
