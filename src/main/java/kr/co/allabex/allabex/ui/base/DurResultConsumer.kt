/*
 * Parses a string result as JSON, first stripping a data(...) wrapper, into a success flag and a
 * message. It then starts a fraud search that carries both, and sends its results and errors to
 * consumers bound to the same view model.
 */
package kr.co.allabex.allabex.ui.base

import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONObject
import timber.log.Timber

class DurResultConsumer(private val viewModel: BaseSearchViewModel) : Consumer<String> {
    override fun accept(durResult: String?) {
        Timber.d("onDurResult : $durResult")

        // A null result ends here, and no search request is sent.
        if (durResult == null)
            return

        var success = false
        var message: String? = null //메세지
        try {
            // Unwrap a "data(...)" wrapped response before parsing
            val json = when {
                durResult.startsWith("data(") && durResult.endsWith(")") -> {
                    durResult.substring(0, durResult.length - 1).replace("data(", "")
                }
                else -> {
                    durResult
                }
            }
            val result = JSONObject(json)
            success = result.getBoolean("success")
            message = result.getString("message")
        } catch (ex: Exception) {
            // On any parse failure, success stays false and message stays null, but the search
            // below still runs.
            Timber.e(ex)
        }

        viewModel.fraudSearchRepo.fetchFraudSearch(viewModel.keyword, 0, 0, viewModel.searchMode, viewModel.page, if(success) 1 else 0, message, null, null, viewModel.filter)
            .subscribe(FraudSearchSuccessConsumer(viewModel), SearchErrorLogConsumer(viewModel))
    }
}
