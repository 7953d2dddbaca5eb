package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq1ViewModel
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * TokenRepository is resolved before ArticleRepository, since Kotlin evaluates arguments in the
 * order they are written.
 */
object DeleteReq1ViewModelFactory : Function2<Scope, a, DeleteReq1ViewModel> {
    override fun invoke(it: Scope, parametersHolder: a): DeleteReq1ViewModel {
        return DeleteReq1ViewModel(
            tokenRepository = it.get<TokenRepository>(),
            articleRepository = it.get<ArticleRepository>()
        )
    }
}
