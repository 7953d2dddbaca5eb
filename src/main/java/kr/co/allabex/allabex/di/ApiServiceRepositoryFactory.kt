package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.repositories.FraudVerifyRepositoryImpl

/**
 * Wraps the scope's AllaBexApi in a FraudVerifyRepositoryImpl. Resolution throws if no
 * AllaBexApi definition is visible from this scope.
 */
class ApiServiceRepositoryFactory : Function2<Scope, ParametersHolder, FraudVerifyRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): FraudVerifyRepositoryImpl {
        val api = scope.get<AllaBexApi>()
        return FraudVerifyRepositoryImpl(api)
    }

    companion object {
        val instance = ApiServiceRepositoryFactory()
    }
}
