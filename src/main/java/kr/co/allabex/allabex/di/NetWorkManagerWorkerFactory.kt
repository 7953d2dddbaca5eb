package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.worker.NetWorkManager

/**
 * Builds the NetWorkManager worker from four dependencies resolved from the Koin scope. Each bare
 * scope.get() takes its type from the constructor parameter in the same position.
 */
class NetWorkManagerWorkerFactory : Function2<Scope, ParametersHolder, NetWorkManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): NetWorkManager {
        return NetWorkManager(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance = NetWorkManagerWorkerFactory()
    }
}
