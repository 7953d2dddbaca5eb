/*
 * Passes every throwable it receives to the handleFetchError method of ProfileInfoViewModel.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer

class ProfileInfoErrorConsumer(private val viewModel: ProfileInfoViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.handleFetchError(error)
    }
}
