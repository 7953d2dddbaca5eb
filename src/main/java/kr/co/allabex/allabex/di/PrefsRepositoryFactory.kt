package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.TokenRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * TokenRepositoryImpl over koin di
 * 저장소 로컬 설정값 모델 DI
 * */
object PrefsRepositoryFactory : Function2<Scope, ParametersHolder, TokenRepositoryImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): TokenRepositoryImpl {
    // Builds a TokenRepositoryImpl from the prefs bound in the scope. params are ignored.
    return TokenRepositoryImpl(
      prefs = scope.get()
    )
  }
}
