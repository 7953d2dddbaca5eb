package kr.co.allabex.allabex.worker

import androidx.work.WorkManager
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class GetBidErrorHandler(private val workManager: GetBidWorkManager) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        // Errors cancel the "fraudAutoSearch" unique work, the same as the result path.
        WorkManager.getInstance(workManager.context).cancelUniqueWork("fraudAutoSearch")
    }
}
