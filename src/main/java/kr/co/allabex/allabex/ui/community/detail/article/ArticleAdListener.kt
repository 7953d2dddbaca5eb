/*
 * Reacts to AdMob ad callbacks for the article detail screen. Only a failed load changes the UI,
 * by hiding the divider and the comment container. A successful load is just logged, and the other
 * callbacks do nothing.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class ArticleAdListener(
    private val activity: ArticleDetailActivity
) : AdListener() {
    override fun onAdClicked() {

    }

    override fun onAdClosed() {

    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.d("admob ad load failed")
        // binding is nullable, so the views are hidden only while the activity still holds one.
        activity.binding?.let {
            it.dividerView.visibility = View.GONE
            it.commentContainer.visibility = View.GONE
        }
    }

    override fun onAdImpression() {

    }

    override fun onAdLoaded() {
        Timber.d("admob ad load success")
    }

    override fun onAdOpened() {

    }
}
