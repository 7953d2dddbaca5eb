/*
 * Applies one page of the grade list response to the view model. For result code 1 it decodes the
 * content, parses it into search results and publishes the first one as grade info. It then merges
 * that result's grade list into the cached list, moves the page forward, and updates the empty and
 * loading states.
 */
package kr.co.allabex.allabex.ui.my.profile

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.SearchKeywordResult
import timber.log.Timber

class MyGradeListResultConsumer(private val viewModel: MyGradeViewModel) : Consumer<ApiResult?> {
    override fun accept(result: ApiResult?) {
        Timber.d("onMyGradeList result : %s", result)
        // This is the view model's own cached list, changed in place and then posted as the grades
        // value.
        val oldList = viewModel.cachedGrades
        result?.let {
            it.decodedMsg?.let { viewModel.showMessage(it) }
            // Empty content returns before the empty state below is posted, so it keeps its
            // earlier value; loading still ends.
            if (it.content.isNullOrEmpty()) {
                viewModel.loadingState.postValue(false)
                return
            }
            when (it.resultCode) {
                1 -> {
                    try {
                        val responseBody =
                            ApiUtils.decodeArticleDefault(it.content)
                        val searchResult =
                            viewModel.gson.fromJson(responseBody, Array<SearchKeywordResult>::class.java)
                        // An empty array makes first() throw; the catch below logs it, and the
                        // list and page stay as they were.
                        val gradeContent = searchResult.first().also {
                            viewModel.gradeInfoLive.postValue(it)
                        }
                        val newTitleList = gradeContent.gradeList ?: arrayListOf()
                        when (gradeContent.total?.cnt == 0) {
                            true -> 0
                            false -> newTitleList.size
                        }
                        // The first page replaces earlier entries; later pages are appended.
                        if (viewModel.page == 1 && oldList.size > 0) {
                            oldList.clear()
                        }
                        oldList.addAll(newTitleList)
                        viewModel.grades.postValue(oldList)
                        Timber.d("loaded page : %s", viewModel.page)
                        // The page advances only when the page returned items. For example, page 1
                        // with 20 items gives 20 entries and page 2; an empty page 2 keeps page at
                        // 2.
                        if (newTitleList.isNotEmpty()) {
                            viewModel.page += 1
                        }
                        Timber.d("next page : %s", viewModel.page)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                }
                else -> {}
            }
        }
        // This also runs for a null result or another result code, using the list size as it
        // stands.
        when (oldList.size) {
            0 -> viewModel.emptyState.postValue(true)
            else -> viewModel.emptyState.postValue(false)
        }
        viewModel.loadingState.postValue(false)
    }
}
