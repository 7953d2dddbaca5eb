/*
 * Logs any error from the sync stream, then calls postSyncIfOneTime on the shared CTWorkManager.
 */
package kr.co.allabex.allabex.worker

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class CTSyncErrorHandler(private val manager: CTWorkManager) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        manager.postSyncIfOneTime()
    }
}
