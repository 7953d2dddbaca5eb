package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.billing.BillingDataSource
import kr.co.allabex.allabex.data.repositories.SubsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SubsRepositoryImpl from AllaBexApi and BillingDataSource, both resolved from the scope
 * on each invoke.
 */
object PurchaseRepositoryFactory : Function2<Scope, ParametersHolder, SubsRepositoryImpl> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): SubsRepositoryImpl {
        return SubsRepositoryImpl(
            allaBexApi = it.get<AllaBexApi>(),
            billingDataSource = it.get<BillingDataSource>()
        )
    }
}
