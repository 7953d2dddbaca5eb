/*
 * Supplies Koin with a FindPwViewModel whose only dependency, UserRepository, is looked up in the
 * scope passed to invoke, producing a new instance each time.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.login.FindPwViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FindPwViewModelFactory : Function2<Scope, ParametersHolder, FindPwViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): FindPwViewModel {
        return FindPwViewModel(
            userRepository = it.get<UserRepository>()
        )
    }
}
