/*
 * Builds a CommunityViewModel for Koin from the article, token and user repositories in the
 * invoking scope. Each call yields a new view model that shares whatever repository instances the
 * scope returns.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.community.main.CommunityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommunityViewModelFactory : Function2<Scope, ParametersHolder, CommunityViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): CommunityViewModel {
        // Named arguments keep each repository bound to its parameter whatever the constructor's
        // parameter order.
        return CommunityViewModel(
            articleRepository = it.get<ArticleRepository>(),
            tokenRepository = it.get<TokenRepository>(),
            userRepository = it.get<UserRepository>()
        )
    }
}
