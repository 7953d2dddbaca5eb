/*
 * Builds a FraudUrlDetailViewModel from the TokenRepository and ArticleRepository that the given
 * Koin scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FraudUrlDetailViewModelFactory : (Scope, ParametersHolder) -> FraudUrlDetailViewModel {
    /**
     * The token repository goes first and the article repository second, which matches the
     * constructor's positional parameters.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        FraudUrlDetailViewModel(get<TokenRepository>(), get<ArticleRepository>())
    }
}
