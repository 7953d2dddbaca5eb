/*
 * Deferred supplier of a ViewModelProvider.Factory. When invoked, it passes the owner, the
 * SearchFromPushViewModel class and the value from _COROUTINE.a.E(activity) as scope to
 * KoinHelpers.viewModelFactory.
 */
package kr.co.allabex.allabex.ui.search.push

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class KoinViewModelFactory<T: ViewModelStoreOwner>(
    private val owner: T,
    private val activity: ComponentActivity
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val scope = _COROUTINE.a.E(activity)
        return com.velviria.common.api.KoinHelpers.viewModelFactory(owner, SearchFromPushViewModel::class, scope)
    }
}
