/*
 * Handles a failed article request by calling resetProgress, flagging the empty view when no
 * articles are loaded, and logging the error.
 */
package kr.co.allabex.allabex.ui.community.lists

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ArticleErrorConsumer(val viewModel: ArticleListViewModel): Consumer<Any> {
    override fun accept(t: Any) {
        // The cast assumes the stream only ever delivers Throwable values here.
        val exception = t as Throwable
        viewModel.resetProgress()
        // With articles already loaded, emptyVisible is left unchanged.
        if (viewModel.getArticleCount() == 0) {
            viewModel.emptyVisible.postValue(true)
        }
        Timber.e(exception)
    }
}
