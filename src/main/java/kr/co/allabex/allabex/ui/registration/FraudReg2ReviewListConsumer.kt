package kr.co.allabex.allabex.ui.registration

import io.reactivex.rxjava3.functions.Consumer

internal class FraudReg2ReviewListConsumer (
    private val viewModel: FraudReg2ViewModel
) : Consumer<Any?> {
    /**
     * Posts the review options through postValue, so this can be called from a background thread.
     * Null input is skipped.
     */
    override fun accept(input: Any?) {
        @Suppress("UNCHECKED_CAST")
        val reviewOptions = input as List<ReviewOptionItem>?

        if (reviewOptions != null) {
            viewModel.optionsSource.postValue(reviewOptions)
        }
    }
}
