/*
 * Builds a DeleteReq1ViewModel for Koin from TokenRepository and ArticleRepository, both resolved
 * from the given scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq1ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteReq1ViewModelFactory : Function2<Scope, ParametersHolder, DeleteReq1ViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): DeleteReq1ViewModel {
        // Arguments are evaluated in order, so a missing TokenRepository throws before
        // ArticleRepository is requested.
        return DeleteReq1ViewModel(
            tokenRepository = it.get<TokenRepository>(),
            articleRepository = it.get<ArticleRepository>()
        )
    }
}
