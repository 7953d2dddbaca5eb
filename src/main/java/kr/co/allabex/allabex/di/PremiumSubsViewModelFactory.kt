/*
 * Builds a PremiumSubsViewModel from the UserRepository and SubsRepository that the given Koin
 * scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.SubsRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PremiumSubsViewModelFactory : (Scope, ParametersHolder) -> PremiumSubsViewModel {
    /**
     * Each get call resolves from the scope, and Koin throws if either repository has no
     * definition there.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        PremiumSubsViewModel(get<UserRepository>(), get<SubsRepository>())
    }
}
