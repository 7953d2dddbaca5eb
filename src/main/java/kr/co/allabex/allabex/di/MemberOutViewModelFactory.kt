/*
 * Creates a MemberOutViewModel from one dependency resolved from the scope, with its type inferred
 * from the constructor. The params holder plays no part.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.my.profile.MemberOutViewModel

class MemberOutViewModelFactory : Function2<Scope, ParametersHolder, MemberOutViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MemberOutViewModel {
        return MemberOutViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = MemberOutViewModelFactory()
    }
}
