/*
 * Builds an ArticleDetailViewModel for Koin from four repositories (token, user, article and
 * comment), all looked up in the scope given to invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ArticleDetailViewModel over koin di
 * */
object ArticleDetailViewModelFactory : Function2<Scope, ParametersHolder, ArticleDetailViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): ArticleDetailViewModel {
    // Named arguments tie each get() to its parameter, so Koin infers each requested type from
    // there.
    return ArticleDetailViewModel(
      tokenRepository = scope.get(),
      userRepository = scope.get(),
      articleRepository = scope.get(),
      commentRepository = scope.get()
    )
  }
}
