/*
 * When a feedback request fails, logs the error, still thanks the user and posts completion, so
 * the screen closes anyway.
 */
package kr.co.allabex.allabex.ui.survey

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.R
import timber.log.Timber

class SurveyErrorConsumer(private val viewModel: AfterCallViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        viewModel.showMessageRes(R.string.thankyou_for_survey)
        viewModel.surveyCompleted.postValue(true)
    }
}
