/*
 * Logs each Throwable it receives as an RxJava Consumer through Timber at error level.
 */
package kr.co.allabex.allabex.receiver

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorConsumer(private val listener: NotificationListener) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
