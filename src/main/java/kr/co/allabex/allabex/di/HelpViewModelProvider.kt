/*
 * Koin definition that builds a HelpViewModel from the token and user repositories in the current
 * scope.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.help.main.HelpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HelpViewModelProvider: Function2<Scope, ParametersHolder, HelpViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HelpViewModel {
        // The token repository is passed first and the user repository second, the constructor's
        // order.
        return HelpViewModel(scope.get<TokenRepository>(), scope.get<UserRepository>())
    }
}
