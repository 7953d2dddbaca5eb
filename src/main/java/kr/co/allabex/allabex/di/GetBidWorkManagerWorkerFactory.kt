/*
 * Builds the GetBidWorkManager worker from three dependencies, each resolved from the Koin scope.
 * Each lookup's type is inferred from the constructor parameter at the same position.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.worker.GetBidWorkManager

class GetBidWorkManagerWorkerFactory : Function2<Scope, ParametersHolder, GetBidWorkManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetBidWorkManager {
        return GetBidWorkManager(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance = GetBidWorkManagerWorkerFactory()
    }
}
