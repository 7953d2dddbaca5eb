/*
 * Creates an ArticleWriteViewModel for Koin, pulling ArticleRepository and UserRepository from the
 * scope passed to invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ArticleWriteViewModelFactory : Function2<Scope, ParametersHolder, ArticleWriteViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): ArticleWriteViewModel {
        // Both lookups must succeed, because a missing definition in the scope makes Scope.get
        // throw before the view model is built.
        return ArticleWriteViewModel(
            articleRepository = it.get<ArticleRepository>(),
            userRepository = it.get<UserRepository>()
        )
    }
}
