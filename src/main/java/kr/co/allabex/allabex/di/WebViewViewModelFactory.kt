/*
 * Builds a WebViewViewModel from the TokenRepository and UserRepository that the given Koin scope
 * provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.webview.WebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebViewViewModelFactory : (Scope, ParametersHolder) -> WebViewViewModel {
    /**
     * The token repository comes first and the user repository second, in the constructor's
     * parameter order.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        WebViewViewModel(get<TokenRepository>(), get<UserRepository>())
    }
}
