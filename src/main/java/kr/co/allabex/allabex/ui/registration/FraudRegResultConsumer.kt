/*
 * Acts as the Rx success callback for report submission. It clears progress, shows any decoded
 * server message, then, on success with content, launches FraudReg4MemberInfoCoroutine in
 * viewModelScope.
 */
package kr.co.allabex.allabex.ui.registration

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class FraudRegResultConsumer(private val viewModel: FraudReg4ViewModel): Consumer<ApiResult> {

    override fun accept(result: ApiResult?) {
        viewModel.resetProgress()

        result?.decodedMsg?.let { msg ->
            viewModel.showMessage(msg)
        }

        // Only resultCode 1 with non-empty content continues; a null result, another code or empty
        // content stops here.
        if (result?.resultCode == 1
            && result.content?.isNotEmpty() == true) {
            // Only exceptions thrown while launching are caught and logged here.
            try {
                viewModel.viewModelScope.launch(block = FraudReg4MemberInfoCoroutine(
                    viewModel,
                    result,
                ))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
