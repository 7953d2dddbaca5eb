/*
 * Koin definition that builds an ArticleListViewModel from the article, token and user
 * repositories, each looked up in the scope the definition is resolved from.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.community.lists.ArticleListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ArticleListViewModelProvider: Function2<Scope, ParametersHolder, ArticleListViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ArticleListViewModel {
        // Each scope.get throws if its repository has no definition, so all three must be declared
        // before this view model is requested.
        return ArticleListViewModel(scope.get<ArticleRepository>(), scope.get<TokenRepository>(),
            scope.get<UserRepository>())
    }
}
