/*
 * Declares article board operations: listing by category with an optional search word and order,
 * categories, detail lookups, writing with optional files and cited Uris, per-member and spam
 * listings, and deleting articles or attached files.
 */
package kr.co.allabex.allabex.data.repositories

import android.net.Uri
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CategoryContent
import kr.co.allabex.allabex.api.model.ArticleListResult

/**
 * Article board operations; each call returns its result wrapped in Single rather than the data itself.
 */
interface ArticleRepository {

    /**
     * categoryId and page are required, while searchWord and dataOrder may be null; only this list
     * call and fetchArticleCategory return typed results, and every other call returns the general
     * ApiResult.
     */
    fun fetchArticleList(categoryId: String, searchWord: String?, page: Int, dataOrder: String?): Single<ArticleListResult>

    fun fetchArticleCategory(): Single<CategoryContent>

    fun fetchArticleDetail(uid: String?, type: Int): Single<ApiResult>

    /**
     * Unlike fetchArticleDetail, the uid here is a nullable Int, not a nullable String.
     */
    fun fetchArticleCautionDetail(uid: Int?, type: Int): Single<ApiResult>

    fun fetchArticleWrite(
        title: String?,
        articleCategoryId: Int?,
        content: String?,
        subContent: String?,
        extraContent: String?,
        fileId: ArrayList<Int>?,
        type: Int?,
        source: String?,
        citeTitle: String?,
        citeLink: String?,
        region: String?,
        filename: String?,
        citeDescription: String?,
        sourceEmail: String?,
        citeUri: ArrayList<Uri>?,
        option: Boolean?,
    ): Single<ApiResult>

    fun fetchMemberArticle(id: String?, page: Int): Single<ApiResult>

    fun fetchSpamListAll(page: Int): Single<ApiResult>

    fun fetchArticleDelete(uid: Int?): Single<ApiResult>

    /**
     * articleUid and commentUid default to null, so a caller may pass only the file uid list.
     */
    fun fetchFileDelete(uid: ArrayList<Int>?, articleUid: Int? = null, commentUid: Int? = null): Single<ApiResult>

}
