/*
 * Logs each Throwable passed to it with Timber at error level and takes no other action.
 */
package kr.co.allabex.allabex.ui.help.expert

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ExpertRegErrorConsumer(private val viewModel: ExpertRegViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }

}
