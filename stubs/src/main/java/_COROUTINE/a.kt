// Stands in for the R8 helper class _COROUTINE.a, which the app names in two roles: the Room
// type-converter holder of AllaBexDB (its DAOs need no converters), and E = the Koin scope of an
// Android component (Koin's getKoinScope is internal API, so callers keep this helper).
package _COROUTINE

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

object a {
    @OptIn(KoinInternalApi::class)
    @JvmStatic fun E(owner: ComponentCallbacks): Scope = owner.getKoinScope()
}
