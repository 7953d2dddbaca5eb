/*
 * Logs a failed fraud search and stops the search service without showing the user anything.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SearchErrorConsumer(
    private val service: FraudAutoSearchService
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
        service.stopSelf()
    }
}
