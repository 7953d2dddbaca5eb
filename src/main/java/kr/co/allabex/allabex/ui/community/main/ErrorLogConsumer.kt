/*
 * Logs errors from an RxJava stream through Timber so a stream failure is recorded rather than
 * ignored.
 */
package kr.co.allabex.allabex.ui.community.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorLogConsumer(private val model: CommunityViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Any non-Throwable value throws ClassCastException inside this consumer.
        val cause = (t as Throwable)
        Timber.e(cause)
    }
}
