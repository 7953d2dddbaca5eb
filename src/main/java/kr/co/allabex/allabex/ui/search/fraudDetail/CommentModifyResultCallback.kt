/*
 * Handles activity results for comment editing and for attaching images, branching on kind. Kind 0
 * reloads the comment fragment's list when the edit returned RESULT_OK. Any other kind passes two
 * lambdas to BaseActivity.checkLoginThen: one opens the image-and-video picker, and the other
 * launches a given intent through attachImageLauncher.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kr.co.allabex.allabex.ui.base.BaseActivity
import timber.log.Timber

class CommentModifyResultCallback(
    private val activity: FraudDetailActivity,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                result as ActivityResult
                Timber.d("startForModifyComment, result code : ${result.resultCode}")
                if (result.resultCode == Activity.RESULT_OK) {
                    Timber.d("comment modify success!")
                    activity.commentFragment.viewModel.reload()
                }
            }
            else -> {
                // The cast only asserts the type, and this branch never reads the result's code or
                // data.
                result as ActivityResult
                BaseActivity.checkLoginThen(activity, {
                    activity.pickImagesLauncher.launch(PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                }, { intent ->
                    activity.attachImageLauncher.launch(intent)
                })
            }
        }
    }
}
