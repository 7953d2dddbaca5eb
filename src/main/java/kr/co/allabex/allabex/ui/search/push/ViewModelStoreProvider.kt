/*
 * Supplies the activity's ViewModelStore on demand, so ViewModelLazy reads it only at first
 * access.
 */
package kr.co.allabex.allabex.ui.search.push

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
