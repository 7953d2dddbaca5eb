/*
 * Constructs a ScreenToastWorkManager, resolving its context, worker parameters, settings
 * repository and token repository from the Koin scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.worker.ScreenToastWorkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ScreenToastWorkerFactory over koin di
 * */
object ScreenToastWorkerFactory : Function2<Scope, ParametersHolder, ScreenToastWorkManager> {

  override fun invoke(scope: Scope, params: ParametersHolder): ScreenToastWorkManager {
    // The context and workerParams are looked up by type as well, so the scope must hold
    // definitions for both.
    return ScreenToastWorkManager(
      context = scope.get(),
      workerParams = scope.get(),
      settingsRepository = scope.get(),
      tokenRepository = scope.get()
    )
  }
}
