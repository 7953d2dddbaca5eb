/*
 * Creates a PointListViewModel for Koin around the UserRepository resolved from the invoking
 * scope, and returns a new view model on each call.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.point.PointListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PointListViewModelFactory : Function2<Scope, ParametersHolder, PointListViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): PointListViewModel {
        return PointListViewModel(
            userRepository = it.get<UserRepository>()
        )
    }
}
