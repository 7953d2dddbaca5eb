package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.SettingsRepositoryImpl

/**
 * Builds the settings repository over PreferenceManager2, so a PreferenceManager2 definition must
 * be resolvable from this same scope.
 */
class SettingsRepositoryFactory : Function2<Scope, ParametersHolder, SettingsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsRepositoryImpl {
        val prefs = scope.get<PreferenceManager2>()
        return SettingsRepositoryImpl(prefs)
    }

    companion object {
        val instance = SettingsRepositoryFactory()
    }
}
