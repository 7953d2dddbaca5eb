/*
 * Koin definition that creates a DeepLinkViewModel from the token, home and fraud search
 * repositories resolved from the current scope.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.deeplink.DeepLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeepLinkViewModelProvider: Function2<Scope, ParametersHolder, DeepLinkViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeepLinkViewModel {
        // Argument order follows the constructor: token, then home, then fraud search repository.
        return DeepLinkViewModel(scope.get<TokenRepository>(),
            scope.get<HomeRepository>(), scope.get<FraudSearchRepository>())
    }
}
