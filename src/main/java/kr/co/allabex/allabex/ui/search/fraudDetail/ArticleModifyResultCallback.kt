/*
 * Handles activity results for the fraud detail screen, branching on the kind set at construction.
 * Kind 0 expects an ActivityResult and reloads the screen data on RESULT_OK, while any other kind
 * expects a list of Uris and hands them to the view model.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class ArticleModifyResultCallback(
    private val activity: FraudDetailActivity,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if a kind 0 callback is registered with a contract that does not
                // produce an ActivityResult.
                result as ActivityResult
                Timber.d("startForModify, result code : ${result.resultCode}")
                if (result.resultCode == Activity.RESULT_OK) {
                    Timber.d("article modify success!")
                    activity.initData()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                result as List<Uri>
                activity.viewModel.addImageUris(result)
            }
        }
    }
}
