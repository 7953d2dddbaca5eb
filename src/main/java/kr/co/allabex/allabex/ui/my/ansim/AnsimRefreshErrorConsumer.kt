/*
 * Error handler for refresh streams: clears the model's progress state, then logs the throwable.
 */
package kr.co.allabex.allabex.ui.my.ansim

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class AnsimRefreshErrorConsumer(private val model: AnsimListViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        model.apply {
            resetProgress()
        }
        Timber.e(t)
    }
}
