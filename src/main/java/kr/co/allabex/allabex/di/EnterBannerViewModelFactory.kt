/*
 * Constructs an EnterBannerViewModel from a single dependency fetched from the given scope. Any
 * parameters supplied at resolution time are ignored because params is never read.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.main.EnterBannerViewModel

class EnterBannerViewModelFactory : Function2<Scope, ParametersHolder, EnterBannerViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnterBannerViewModel {
        return EnterBannerViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = EnterBannerViewModelFactory()
    }
}
