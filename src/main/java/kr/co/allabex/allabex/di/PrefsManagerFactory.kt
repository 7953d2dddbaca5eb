package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.local.prefs.PreferenceStore
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * PreferenceStore needs only a context, which is derived from this scope.
 */
object PrefsManagerFactory : Function2<Scope, a, PreferenceStore> {
    override fun invoke(it: Scope, parametersHolder: a): PreferenceStore {
        return PreferenceStore(
            context = com.velviria.common.api.KoinHelpers.androidContextOf(it)

        )
    }
}
