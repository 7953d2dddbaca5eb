/*
 * Creates an ExpertRegViewModel for Koin, injecting the UserRepository that the invoking scope
 * resolves, and returns a new view model on each call.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.help.expert.ExpertRegViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExpertRegViewModelFactory : Function2<Scope, ParametersHolder, ExpertRegViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): ExpertRegViewModel {
        return ExpertRegViewModel(
            userRepository = it.get<UserRepository>()
        )
    }
}
