/*
 * Supplies a DeleteReq3ViewModel built around a single UserRepository, resolved from the Koin
 * scope on each invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq3ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteReq3ViewModelFactory : Function2<Scope, ParametersHolder, DeleteReq3ViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): DeleteReq3ViewModel {
        // If UserRepository is not defined in the scope, Scope.get throws and the view model is
        // never constructed.
        return DeleteReq3ViewModel(
            userRepository = it.get<UserRepository>()
        )
    }
}
