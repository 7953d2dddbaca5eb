package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.AppPreferences
import kr.co.allabex.allabex.data.repositories.MsgRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MsgRepositoryImpl from AllaBexApi and AppPreferences in the scope, returning the
 * concrete class type.
 */
object SessionRepositoryFactory : Function2<Scope, ParametersHolder, MsgRepositoryImpl> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): MsgRepositoryImpl {
        return MsgRepositoryImpl(
            allaBexApi = it.get<AllaBexApi>(),
            preferenceUtil = it.get<AppPreferences>()
        )
    }
}
