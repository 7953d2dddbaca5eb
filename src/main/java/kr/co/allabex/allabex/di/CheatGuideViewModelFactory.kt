/*
 * Constructs a CheatGuideViewModel from a single dependency resolved through the scope, with its
 * type taken from the constructor parameter. The ParametersHolder argument goes unused.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.help.guide.CheatGuideViewModel

class CheatGuideViewModelFactory : Function2<Scope, ParametersHolder, CheatGuideViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheatGuideViewModel {
        return CheatGuideViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = CheatGuideViewModelFactory()
    }
}
