/*
 * Base for background tasks: a subclass builds a string in doInBackground and gets a result back
 * in onPostExecute.
 */
package com.zenrovel.detector.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/// Task 클래스 복제
abstract class DetectorTask<Params: Any, Result: Any?> {
    abstract fun doInBackground(vararg params: Params?): String

    open fun onPostExecute(result: Result) {}

    /**
     * Built once by ScopeFactory on first access, then reused by every later access.
     */
    val scope: CoroutineScope by lazy(ScopeFactory)

    object ScopeFactory: Function0<CoroutineScope>
    {
        override fun invoke(): CoroutineScope {
            return CoroutineScope(Dispatchers.Main)
        }
    }
}
