/*
 * Handles one page of the article list by decoding and parsing the response, appending it to the
 * view model's articles and posting that list. It then derives the last-page flag and the next
 * page number from the result.
 */
package kr.co.allabex.allabex.ui.search.fraudAllList

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ArticleItem
import kr.co.allabex.allabex.api.model.ArticleListResult
import timber.log.Timber

class FraudAllListLoadConsumer(val viewModel: FraudAllListViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val result = t as ArticleListResult?
        if (result != null) {
            viewModel.selectedArticle = result.premiumDialogInfo

            val tempList = mutableListOf<ArticleItem>()
            val decoded = ApiUtils.decodeArticleDefault(result.content)
            val list = viewModel.articles
            if (decoded != null) {
                Timber.d("onArticleList result content : $decoded")
                tempList.addAll(viewModel.gson.fromJson(decoded, Array<ArticleItem>::class.java).toList())
                // 첫 페이지를 다시 불러오면 기존 목록을 비움
                if (viewModel.page == 1 && list.size > 0) {
                    list.clear()
                }
                list.addAll(tempList)
            }
            viewModel.articleListLiveData.postValue(list)
            Timber.d("loaded page : %s", viewModel.page)
            // Fewer than 20 new items marks the last page, which includes the case where content
            // fails to decode and nothing is added.
            if (tempList.size < 20) {
                viewModel.isLastPage = true
            }
            // The next page comes from the total count rather than an increment: 45 items give 45
            // / 20 + 1 = 3, 40 give 3, and a page-1 reload of 20 gives 2.
            viewModel.page = list.size / 20 + 1
            Timber.d("next page : %s", viewModel.page)
            viewModel.resetProgress()
            viewModel.loading.postValue(false)
        }

    }
}
