package androidx.fragment.app

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleListFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

// Activity result callback; action 18 (the only one used) is MyArticleListFragment's launcher.
class MyArticleResultCallback(
    @JvmField val host: Any,
    @JvmField val action: Int
) : ActivityResultCallback<ActivityResult> {
    /** An OK result reloads the list from page 1; other results leave it as it is. */
    override fun onActivityResult(result: ActivityResult) {
        val fragment = host as MyArticleListFragment
        Timber.d(androidx.activity.result.ResultHelpers.appendResultCode(result, StringBuilder("startForArticle, result code : ")))
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.getViewModel<MyArticleViewModel>().refresh()
        }
    }
}
