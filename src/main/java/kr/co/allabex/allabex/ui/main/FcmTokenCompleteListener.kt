/*
 * On a successful token task, it wraps the token in PushTokenRequest and sends it through
 * userRepository. The response is ignored, upload errors are logged, and a failed task is only
 * logged.
 */
package kr.co.allabex.allabex.ui.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kr.co.allabex.allabex.api.model.PushTokenRequest
import timber.log.Timber

internal class FcmTokenCompleteListener(
    private val viewModel: MainViewModel
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            Timber.e("fcm task failed")
        } else {
            // The token may be null and is sent as is.
            val token = task.result as String?
            Timber.d("fcm token : $token")
            val body = PushTokenRequest(token)
            viewModel.userRepository.fetchFCMToken(body).subscribe(
                ValidityCheckConsumer, FcmTokenErrorConsumer(viewModel)
            )
        }
    }
}
