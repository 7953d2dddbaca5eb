/*
 * Resumes a suspended coroutine once a Play services Task completes, passing on its result, its
 * exception or its cancellation.
 */
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class AwaitCompleteListener<TResult>(
    private val continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        task.exception?.let { // 문제 발생
            continuation.resumeWithException(it)
        } ?: run {
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                // Reached only when the task neither failed nor was cancelled, so result is read
                // only from a successful task.
                continuation.resume(task.result)
            }
        }
    }
}
