package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.my.profile.NameAuthViewModel

/**
 * Constructs a NameAuthViewModel from one scope-resolved dependency typed by the constructor
 * signature. Lookup fails with an exception when no definition for that type is visible.
 */
class NameAuthViewModelFactory : Function2<Scope, ParametersHolder, NameAuthViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NameAuthViewModel {
        return NameAuthViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = NameAuthViewModelFactory()
    }
}
