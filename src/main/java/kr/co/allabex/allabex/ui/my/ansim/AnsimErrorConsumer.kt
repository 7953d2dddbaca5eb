/*
 * Error handler for list streams: clears the model's progress state first, then logs the
 * throwable.
 */
package kr.co.allabex.allabex.ui.my.ansim

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class AnsimErrorConsumer(private val model: AnsimListViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        model.resetProgress()
        Timber.e(t)
    }
}
