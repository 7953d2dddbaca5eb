/*
 * Action that closes the article detail screen by finishing its activity.
 */
package kr.co.allabex.allabex.ui.community.detail.article

class FinishActivityAction(
    private val activity: ArticleDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
