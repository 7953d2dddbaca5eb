package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.login.SignUpViewModel

/**
 * Builds a SignUpViewModel from two scope-resolved dependencies whose types come from the
 * constructor's parameters. Parameters supplied at resolution time are ignored.
 */
class SignUpViewModelFactory : Function2<Scope, ParametersHolder, SignUpViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpViewModel {
        return SignUpViewModel(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance = SignUpViewModelFactory()
    }
}
