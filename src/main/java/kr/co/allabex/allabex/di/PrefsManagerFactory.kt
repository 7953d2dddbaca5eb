/*
 * Builds a PreferenceStore for Koin, passing it the Android context that
 * KoinHelpers.androidContextOf obtains from the scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.local.prefs.PreferenceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrefsManagerFactory : Function2<Scope, ParametersHolder, PreferenceStore> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): PreferenceStore {
        return PreferenceStore(
            context = com.velviria.common.api.KoinHelpers.androidContextOf(it)

        )
    }
}
