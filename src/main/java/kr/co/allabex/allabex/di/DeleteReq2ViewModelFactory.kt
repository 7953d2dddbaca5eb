/*
 * Provides Koin with a DeleteReq2ViewModel that needs only TokenRepository, taken from the
 * invoking scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteReq2ViewModelFactory : Function2<Scope, ParametersHolder, DeleteReq2ViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): DeleteReq2ViewModel {
        // Scope.get throws if TokenRepository has no definition, and in that case no view model is
        // returned.
        return DeleteReq2ViewModel(
            tokenRepository = it.get<TokenRepository>()
        )
    }
}
