/*
 * Deletes the displayed article. It shows a non-cancelable progress dialog, then sends a delete
 * for the loaded article's uid, routing success to ArticleFetchConsumer and errors to
 * FetchErrorConsumer.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import kr.co.allabex.allabex.data.model.ProgressDialogModel

class DeleteArticleAction(
    private val activity: ArticleDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            showProgress(ProgressDialogModel(isCancelable = false))
            articleRepository.fetchArticleDelete(articleDetailLive.value?.uid)
                .subscribe(ArticleFetchConsumer(this), FetchErrorConsumer(this))
        }
    }

}
