package kr.co.allabex.allabex.worker

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class NetStatusErrorHandler(private val workManager: NetWorkManager) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // This only logs. Stored network statuses are left untouched and no work is cancelled.
        Timber.e(throwable)
    }

}
