package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import com.velviria.common.api.KoinHelpers

class AppPreferencesFactory : Function2<Scope, ParametersHolder, PreferenceManager2> {
    override fun invoke(scope: Scope, params: ParametersHolder): PreferenceManager2 {
        // The manager is built from KoinHelpers.androidContextOf applied to this scope rather than
        // from a direct scope lookup.
        return PreferenceManager2(KoinHelpers.androidContextOf(scope))
    }

    companion object {
        val instance = AppPreferencesFactory()
    }
}
