package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.data.local.prefs.AppPreferences
import com.velviria.common.api.KoinHelpers

class AppPreferencesFactory : Function2<Scope, ParametersHolder, AppPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppPreferences {
        // The manager is built from KoinHelpers.androidContextOf applied to this scope rather than
        // from a direct scope lookup.
        return AppPreferences(KoinHelpers.androidContextOf(scope))
    }

    companion object {
        val instance = AppPreferencesFactory()
    }
}
