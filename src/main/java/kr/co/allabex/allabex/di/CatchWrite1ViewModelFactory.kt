/*
 * Gives Koin a CatchWrite1ViewModel that takes no dependencies, so nothing is resolved from the
 * scope and each invoke simply constructs a new instance.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.community.write.arrest.CatchWrite1ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatchWrite1ViewModelFactory : Function2<Scope, ParametersHolder, CatchWrite1ViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): CatchWrite1ViewModel {
        return CatchWrite1ViewModel()
    }
}
