/*
 * Once an ad reports ready, opens the view model's pendingSearch as a URI with ACTION_VIEW. If
 * parsing or starting the activity throws, it logs the error instead of crashing.
 */
package kr.co.allabex.allabex.ui.community.lists

import android.content.Intent
import android.net.Uri
import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.AdLoadCallback
import timber.log.Timber

class ExternalUrlOpener(val activity: ArticleListActivity) : AdLoadCallback {
    override fun onAdReady(adInfo: AdInfo?) {
        try {
            // pendingSearch is filled by ArticleInfoConsumer when the result code is 1.
            val uri = Uri.parse(activity.viewModel.pendingSearch)

            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
