/*
 * Koin definition that returns a new BankSpinnerViewModel on each resolution, needing nothing from
 * the scope.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.ui.spinner.BankSpinnerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BankSpinnerViewModelProvider: Function2<Scope, ParametersHolder, BankSpinnerViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BankSpinnerViewModel {
        return BankSpinnerViewModel()
    }
}
