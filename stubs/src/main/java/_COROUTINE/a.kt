// Stands in for the R8 helper class _COROUTINE.a, which the app names in several roles: the Room
// type-converter holder of AllaBexDB (its DAOs need no converters), w = a preference flow that
// emits only changes, E = the Koin scope of an Android component, i = a supervisor job for a
// repository scope, U = an animation value taken as a view position.
package _COROUTINE

import android.content.ComponentCallbacks
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

object a {
    @JvmStatic fun <T> w(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @OptIn(KoinInternalApi::class)
    @JvmStatic fun E(owner: ComponentCallbacks): Scope = owner.getKoinScope()

    @JvmStatic fun i(): CompletableJob = SupervisorJob()

    @JvmStatic fun U(value: Float): Float = value
}
