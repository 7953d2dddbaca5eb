package kr.co.allabex.allabex.worker

import androidx.work.WorkManager
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudSearchErrorHandler(private val workManager: FraudAutoSearchWorkManager) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        // Any upstream error cancels the "fraudAutoSearch" unique work.
        WorkManager.getInstance(workManager.context).cancelUniqueWork("fraudAutoSearch")
    }

}
