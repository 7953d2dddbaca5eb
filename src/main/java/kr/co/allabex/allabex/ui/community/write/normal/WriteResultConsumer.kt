package kr.co.allabex.allabex.ui.community.write.normal

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult5
import timber.log.Timber

class WriteResultConsumer(private val viewModel: ArticleWriteViewModel) : Consumer<Any>{
    override fun accept(result: Any) {
        // Any result that is not ApiResult5 throws here and the article is not sent.
        val r = result as ApiResult5
        Timber.d("onFileDelete result : $r")
        // The article is posted only after the upload has answered.
        viewModel.sendArticleWrite()
    }

}
