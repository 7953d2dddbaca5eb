/*
 * Calls the optional onDismiss on any completion of the review flow task, successful or not.
 */
package kr.co.allabex.allabex.ui.base

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class ReviewCompleteListener(
    private val onDismiss: (() -> Unit)?
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Timber.d("유저가 리뷰 끝냈거나 그냥 닫음")
        onDismiss?.invoke()
    }
}
