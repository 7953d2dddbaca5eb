/*
 * Logs the official phone response and, when it is non-null, saves the raw string through
 * fraudSearchRepository. An IOException from saving is logged.
 */
package kr.co.allabex.allabex.ui.main

import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import timber.log.Timber

internal class OfficialPhoneConsumer(
    private val viewModel: MainViewModel
) : Consumer<Any?> {

    override fun accept(it: Any?) {
        val result = it as String?
        Timber.d("onAllaBexOfficialPhone result : $result")
        try {
            if (result != null) {
                viewModel.fraudSearchRepository.saveAllaBexOfficialPhoneList(result)
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }
}
