package kr.co.allabex.allabex.ui.community.write.normal

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

class WriteResultConsumer(private val viewModel: ArticleWriteViewModel) : Consumer<Any>{
    override fun accept(result: Any) {
        // Any result that is not ApiResult throws here and the article is not sent.
        val r = result as ApiResult
        Timber.d("onFileDelete result : $r")
        // The article is posted only after the upload has answered.
        viewModel.sendArticleWrite()
    }

}
