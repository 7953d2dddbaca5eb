package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.data.local.prefs.AppPreferences
import kr.co.allabex.allabex.data.repositories.SettingsRepositoryImpl

/**
 * Builds the settings repository over AppPreferences, so a AppPreferences definition must
 * be resolvable from this same scope.
 */
class SettingsRepositoryFactory : Function2<Scope, ParametersHolder, SettingsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsRepositoryImpl {
        val prefs = scope.get<AppPreferences>()
        return SettingsRepositoryImpl(prefs)
    }

    companion object {
        val instance = SettingsRepositoryFactory()
    }
}
