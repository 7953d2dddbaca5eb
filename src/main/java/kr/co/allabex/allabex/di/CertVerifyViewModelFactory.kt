/*
 * Creates a CertVerifyViewModel from one dependency looked up in the scope. Kotlin infers that
 * dependency's type from the constructor parameter, and the lookup throws if no matching
 * definition exists.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.certificate.CertVerifyViewModel

class CertVerifyViewModelFactory : Function2<Scope, ParametersHolder, CertVerifyViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CertVerifyViewModel {
        return CertVerifyViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = CertVerifyViewModelFactory()
    }
}
