/*
 * Lets coroutines await a Play services Task. A finished task is answered at once; otherwise the
 * coroutine suspends until AwaitCompleteListener resumes it.
 */
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T = if (isComplete) {
    exception?.let {
        throw it
    } ?: run {
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    }
} else {
    // Because of DirectExecutor, the coroutine is resumed on whichever thread completes the task.
    suspendCancellableCoroutine { cont ->
        addOnCompleteListener(
            DirectExecutor,    // 즉시 execute
            AwaitCompleteListener(cont)
        )
    }
}
