/*
 * RxJava error consumer that logs each Throwable it receives through Timber.
 */
package kr.co.allabex.allabex.fcm

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class FCMErrorConsumer(val service: FCMService) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
