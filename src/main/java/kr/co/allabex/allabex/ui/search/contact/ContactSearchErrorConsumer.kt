/*
 * Handles a failed contact search: logs the error, broadcasts that the search is done, posts a
 * failure notification and stops the service.
 */
package kr.co.allabex.allabex.ui.search.contact

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ContactSearchErrorConsumer(private val service: ContactSearchService) : Consumer<Any> {
    override fun accept(resultObject: Any?) {
        val e = resultObject as Throwable
        Timber.e(e)
        service.broadcastSearchDone()
        service.sendResultNotification(false)
        service.stopSelf()
    }
}
