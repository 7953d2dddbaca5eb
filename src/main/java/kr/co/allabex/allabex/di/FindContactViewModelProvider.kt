/*
 * Koin definition that creates a FindContactViewModel from the scope's UserRepository, its single
 * constructor argument.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.login.FindContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FindContactViewModelProvider: Function2<Scope, ParametersHolder, FindContactViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FindContactViewModel {
        return FindContactViewModel(
            scope.get<UserRepository>()
        )
    }
}
