/*
 * Receives a category payload from an RxJava stream, copies its category and article lists into
 * fresh array lists and posts them to the community view model's LiveData fields; a null payload
 * posts nothing.
 */
package kr.co.allabex.allabex.ui.community.main

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ArticleWriteList
import kr.co.allabex.allabex.api.model.CategoryContent
import kr.co.allabex.allabex.api.model.CategoryItem
import timber.log.Timber

class ArticleCategoryConsumer(private val model: CommunityViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // A non-null value of any other type throws ClassCastException here. A null value goes on
        // to the log line and then skips all posting.
        val temp = t as CategoryContent?
        Timber.d("onArticleCategory : ${model.gson.toJson(temp)}")
        // Fresh lists mean a null sub-list in the payload is posted as an empty list rather than
        // skipped.
        val categoryList = arrayListOf<CategoryItem>()
        val articleList = arrayListOf<ArticleWriteList>()
        temp?.let {
            if (it.categoryList != null) {
                for (e in it.categoryList) {
                    categoryList.add(e)
                }
            }
            if (it.articleWriteList != null) {
                for (e in it.articleWriteList) {
                    articleList.add(e)
                }
            }
            // postValue lets this consumer run off the main thread; observers receive both lists
            // later on the main thread.
            model.articleItemsLive.postValue(categoryList)
            model.categoryItemsLive.postValue(articleList)
        }
    }
}
