/*
 * Builds a MyViewModel from the user, subscription and banner repositories that the given Koin
 * scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.SubsRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.main.MyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyViewModelFactory : (Scope, ParametersHolder) -> MyViewModel {
    /**
     * There are three positional arguments in the order user, subs, then banner repository, so
     * reordering them breaks the call.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        MyViewModel(get<UserRepository>(), get<SubsRepository>(), get<BannerRepository>())
    }
}
