/*
 * Creates a MyArticleViewModel from a UserRepository and an ArticleRepository resolved from the
 * Koin scope. Parameters passed in are never consulted.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel

class MyArticleViewModelFactory : Function2<Scope, ParametersHolder, MyArticleViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyArticleViewModel {
        val userRepository = scope.get<UserRepository>()
        val articleRepository = scope.get<ArticleRepository>()
        // The repositories are fetched user first, but they are passed article first to match the
        // constructor. Explicit type arguments on the lookups keep them from depending on argument
        // position.
        return MyArticleViewModel(
            articleRepository,
            userRepository
        )
    }
    companion object {
        val instance = MyArticleViewModelFactory()
    }
}
