package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.BannerRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BannerRepositoryImpl from AllaBexApi and PreferenceManager2; both must be defined in the
 * scope or this throws.
 */
object LocalSessionRepositoryFactory : Function2<Scope, ParametersHolder, BannerRepositoryImpl> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): BannerRepositoryImpl {
        return BannerRepositoryImpl(
            allaBexApi = it.get<AllaBexApi>(),
            preferenceUtil = it.get<PreferenceManager2>()
        )
    }
}
