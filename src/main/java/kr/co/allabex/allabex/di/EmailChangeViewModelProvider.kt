/*
 * Koin definition that creates an EmailChangeViewModel whose only dependency is the UserRepository
 * found in the scope.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.profile.EmailChangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmailChangeViewModelProvider: Function2<Scope, ParametersHolder, EmailChangeViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EmailChangeViewModel {
        return EmailChangeViewModel(scope.get<UserRepository>())
    }
}
