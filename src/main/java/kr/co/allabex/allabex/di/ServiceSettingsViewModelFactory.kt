package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsViewModel

/**
 * Constructs a ServiceSettingsViewModel from two dependencies resolved from the Koin scope, with
 * their types inferred from the constructor. The params holder is never read.
 */
class ServiceSettingsViewModelFactory : Function2<Scope, ParametersHolder, ServiceSettingsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceSettingsViewModel {
        return ServiceSettingsViewModel(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance = ServiceSettingsViewModelFactory()
    }
}
