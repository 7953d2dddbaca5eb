/*
 * Runs work in the style of a background task. execute calls onPreExecute on the main dispatcher,
 * runs doInBackground on the IO dispatcher, then passes the result to onPostExecute back on main.
 * Every run uses one main-dispatcher scope, created lazily on first use.
 */
package com.zenrovel.sdk.cashbutton.core.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal abstract class CoroutineTask<Params, Result> {

    private var job: Job? = null

    private val coroutineScope: CoroutineScope by lazy(CoroutineScopeProvider)

    abstract fun doInBackground(vararg params: Params): Result

    open fun onPreExecute() {
    }

    open fun onPostExecute(result: Result) {
    }

    /**
     * Cancels only the most recent execute run, because each execute overwrites job.
     */
    fun cancel() {
        this.job?.run {
            if (this.isActive) {
                this.cancel()
            }
        }
    }

    /**
     * Cancels the shared scope, which stops every run that was started from it.
     */
    fun cancelAll() {
        if (coroutineScope.isActive) {
            coroutineScope.cancel()
        }
    }

    fun execute(vararg params: Params) {
        job = coroutineScope.launch {
            onPreExecute()
            val background = async(Dispatchers.IO) { doInBackground(*params) }
            // If doInBackground throws, await rethrows the exception and onPostExecute is skipped.
            onPostExecute(background.await())
        }
    }

    private object CoroutineScopeProvider : () -> CoroutineScope {
        override fun invoke(): CoroutineScope {
            return CoroutineScope(Dispatchers.Main)
        }
    }
}
