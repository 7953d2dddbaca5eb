/*
 * Builds a SplashViewModel from the user, fraud search and banner repositories that the given Koin
 * scope provides.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SplashViewModelFactory : (Scope, ParametersHolder) -> SplashViewModel {
    /**
     * The arguments go in user, fraud search, then banner order to match the constructor's
     * positional parameters.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        SplashViewModel(get<UserRepository>(), get<FraudSearchRepository>(), get<BannerRepository>())
    }
}
