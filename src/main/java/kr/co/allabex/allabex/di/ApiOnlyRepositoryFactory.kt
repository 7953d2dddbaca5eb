/*
 * Resolves AllaBexApi from the Koin scope and wraps it in a new GradeRepositoryImpl, exposing the
 * concrete class so that callers of this factory receive the implementation type.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.repositories.GradeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GradeRepositoryImpl from AllaBexApi alone; no preferences are injected here.
 */
object ApiOnlyRepositoryFactory : Function2<Scope, ParametersHolder, GradeRepositoryImpl> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): GradeRepositoryImpl {
        return GradeRepositoryImpl(
            allaBexApi = it.get<AllaBexApi>()
        )
    }
}
