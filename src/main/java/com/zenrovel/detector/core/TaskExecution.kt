package com.zenrovel.detector.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

///DetectorTask 호출시 Params 를 받아서 doInBackground를 호출
class TaskExecution<Params: Any>(private val task: DetectorTask<Params, String?>, private vararg val params: Params?) {
    /**
     * onPostExecute runs in the calling coroutine after await; an exception from doInBackground
     * propagates and skips it.
     */
    suspend fun execute(scope: CoroutineScope) {
        // scope.async가 > task.do~() 에게 파라메터 넘겨주는 형태
        scope.async(Dispatchers.IO) {
            task.doInBackground(*params)
        }.await().let { result ->
            task.onPostExecute(result)
        }
    }
}
