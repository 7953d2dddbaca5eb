package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.MsgRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MsgRepositoryImpl from AllaBexApi and PreferenceManager2 in the scope, returning the
 * concrete class type.
 */
object SessionRepositoryFactory : Function2<Scope, ParametersHolder, MsgRepositoryImpl> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): MsgRepositoryImpl {
        return MsgRepositoryImpl(
            allaBexApi = it.get<AllaBexApi>(),
            preferenceUtil = it.get<PreferenceManager2>()
        )
    }
}
