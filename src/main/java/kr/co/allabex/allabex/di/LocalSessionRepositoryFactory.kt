package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.BannerRepositoryImpl
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds BannerRepositoryImpl from AllaBexApi and PreferenceManager2; both must be defined in the
 * scope or this throws.
 */
object LocalSessionRepositoryFactory : Function2<Scope, a, BannerRepositoryImpl> {
    override fun invoke(it: Scope, parametersHolder: a): BannerRepositoryImpl {
        return BannerRepositoryImpl(
            allaBexApi = it.get<AllaBexApi>(),
            preferenceUtil = it.get<PreferenceManager2>()
        )
    }
}
