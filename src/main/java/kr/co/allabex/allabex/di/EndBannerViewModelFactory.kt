/*
 * Builds an EndBannerViewModel from one scope-resolved dependency whose type comes from the
 * constructor signature. If that type has no definition visible from the scope, construction
 * fails.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.main.EndBannerViewModel

class EndBannerViewModelFactory : Function2<Scope, ParametersHolder, EndBannerViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EndBannerViewModel {
        return EndBannerViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = EndBannerViewModelFactory()
    }
}
