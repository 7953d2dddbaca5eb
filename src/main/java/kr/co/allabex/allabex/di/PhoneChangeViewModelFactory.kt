package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.my.profile.PhoneChangeViewModel

/**
 * Creates a PhoneChangeViewModel from a single dependency fetched from the scope, with its type
 * inferred from the constructor. Values in the ParametersHolder are never used.
 */
class PhoneChangeViewModelFactory : Function2<Scope, ParametersHolder, PhoneChangeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneChangeViewModel {
        return PhoneChangeViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = PhoneChangeViewModelFactory()
    }
}
