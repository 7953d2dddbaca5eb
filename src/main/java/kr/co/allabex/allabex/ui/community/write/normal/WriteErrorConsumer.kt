/*
 * Logs a failed file deletion and still calls sendArticleWrite, so a deletion error does not stop
 * the post.
 */
package kr.co.allabex.allabex.ui.community.write.normal

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class WriteErrorConsumer(private val viewModel: ArticleWriteViewModel) : Consumer<Any>{
    override fun accept(result: Any) {
        val r = result as Throwable
        Timber.e(r)
        viewModel.sendArticleWrite()
    }

}
