/*
 * Koin definition that creates a FraudVerifyViewModel from the fraud verify, home and user
 * repositories resolved from the scope.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.FraudVerifyRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FraudVerifyViewModelProvider: Function2<Scope, ParametersHolder, FraudVerifyViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FraudVerifyViewModel {
        // Arguments are positional and follow the constructor: fraud verify, then home, then user
        // repository.
        return FraudVerifyViewModel(
            scope.get<FraudVerifyRepository>(), scope.get<HomeRepository>(),
            scope.get<UserRepository>()
        )
    }
}
