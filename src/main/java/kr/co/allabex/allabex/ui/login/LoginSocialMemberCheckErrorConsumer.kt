package kr.co.allabex.allabex.ui.login

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class LoginSocialMemberCheckErrorConsumer(
    private val viewModel: LoginSocialViewModel,
) : Consumer<Throwable> {

    /**
     * Only clears progress and logs; no message is shown here.
     */
    override fun accept(error: Throwable) {
        viewModel.resetProgress()
        Timber.e(error)
    }
}
