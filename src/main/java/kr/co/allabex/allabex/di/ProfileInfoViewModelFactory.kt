package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoViewModel

/**
 * Constructs a ProfileInfoViewModel from one dependency resolved through the Koin scope. That
 * dependency's type comes from the constructor parameter, and the params holder is ignored.
 */
class ProfileInfoViewModelFactory : Function2<Scope, ParametersHolder, ProfileInfoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileInfoViewModel {
        return ProfileInfoViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = ProfileInfoViewModelFactory()
    }
}
