package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel

/**
 * Builds a ReleaseScriptViewModel from a single scope-resolved dependency, with its type inferred
 * from the constructor. Resolution throws if the scope holds no matching definition.
 */
class ReleaseScriptViewModelFactory : Function2<Scope, ParametersHolder, ReleaseScriptViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReleaseScriptViewModel {
        return ReleaseScriptViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = ReleaseScriptViewModelFactory()
    }
}
