/*
 * Called once, from the single definition for FraudCertRepository, so the app shares one instance.
 * The parameters holder goes unused, and resolving AllaBexApi fails if nothing provides it.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.repositories.FraudCertRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FraudCertRepositoryImpl with AllaBexApi as its only dependency from the scope.
 */
object FraudCertRepositoryFactory : Function2<Scope, ParametersHolder, FraudCertRepositoryImpl> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): FraudCertRepositoryImpl {
        return FraudCertRepositoryImpl(
            api = it.get<AllaBexApi>()
        )
    }
}
