package kr.co.allabex.allabex.worker

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class NetworkLogErrorHandler(private val workManager: NetWorkManager) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // This only logs, so the statuses that were not sent remain stored.
        Timber.e(throwable)
    }
}
