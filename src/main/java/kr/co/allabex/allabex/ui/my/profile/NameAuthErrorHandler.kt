package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class NameAuthErrorHandler(
    private val viewModel: NameAuthViewModel
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(it: Throwable) {

        // The failure is posted as a toast event, so the request label is enabled again.
        Timber.e(it)
        viewModel.toastEvent.postValue(Event(App.instance.getString(R.string.warn_sms_auth_req_failed)))
    }
}
