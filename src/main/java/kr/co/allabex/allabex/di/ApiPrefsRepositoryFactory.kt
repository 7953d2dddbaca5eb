/*
 * Builds an ArticleRepositoryImpl from the scope's API client and preference utility whenever Koin
 * invokes this object as a definition.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.ArticleRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ApiPrefsRepositoryFactory over koin di
 * */
object ApiPrefsRepositoryFactory : Function2<Scope, ParametersHolder, ArticleRepositoryImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): ArticleRepositoryImpl {
    // Each get() takes its type from the named constructor parameter it fills, and a type with no
    // definition fails at resolution.
    return ArticleRepositoryImpl(
      allaBexApi = scope.get(),
      preferenceUtil = scope.get()
    )
  }
}
