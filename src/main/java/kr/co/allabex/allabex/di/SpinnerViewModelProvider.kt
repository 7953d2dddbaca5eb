/*
 * Koin definition that returns a fresh SpinnerViewModel on each resolution, with nothing taken
 * from the scope.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.ui.spinner.SpinnerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SpinnerViewModelProvider: Function2<Scope, ParametersHolder, SpinnerViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpinnerViewModel {
        return SpinnerViewModel()
    }
}
