/*
 * Runs each submitted task immediately on the calling thread.
 */
package kotlinx.coroutines.tasks

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {

    // 즉시 실행!
    override fun execute(r: Runnable) {
        r.run()
    }
}
