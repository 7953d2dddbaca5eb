/*
 * Supplies Koin with a CommentRepositoryImpl built on the API client resolved from the calling
 * scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.CommentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CommentRepository over koin di
 * */
object ApiRepositoryFactory : Function2<Scope, ParametersHolder, CommentRepositoryImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): CommentRepositoryImpl {
    // A new repository is constructed on every invoke, so any reuse depends on how the definition
    // is registered.
    return CommentRepositoryImpl(
      api = scope.get()
    )
  }
}
