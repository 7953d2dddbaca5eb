/*
 * Builds a BillingDataSource for Koin, passing it the Android context that
 * KoinHelpers.androidContextOf returns for the calling scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.billing.BillingDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BillingDataSourceFactory : (Scope, ParametersHolder) -> BillingDataSource {
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        BillingDataSource(com.velviria.common.api.KoinHelpers.androidContextOf(this))
    }
}
