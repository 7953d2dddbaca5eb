package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.SequenceResult
import timber.log.Timber

class NameAuthResponseHandler(
    private val viewModel: NameAuthViewModel
) : Consumer<SequenceResult> {

    @Throws(Exception::class)
    override fun accept(result: SequenceResult?) {
        Timber.d("onSmsAuthResponse result : %s", result)

        // A null result does nothing. resultCode 1 shows the decoded msg and posts seqno through
        // errorMessage. Any other code, null included, posts the decoded msg as a toast.
        result?.let {
            if (it.resultCode != null && it.resultCode == 1) {
                it.msg?.let {
                    viewModel.showMessage(ArticleUtils.decodeBase64(it))
                }
                try {
                    viewModel.errorMessage.postValue(result.seqno)

                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {
                it.msg?.let { msg -> androidx.activity.result.ResultHelpers.postDecodedMessage(msg, viewModel.toastEvent) }
            }
        }


    }
}
