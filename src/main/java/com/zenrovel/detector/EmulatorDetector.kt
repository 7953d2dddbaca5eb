/*
 * Runs emulator detection from a JSON payload. detectFromJson reads the version and value, and
 * runDetection launches an EmulatorDetectTask on the task's own scope. The callback later gets the
 * version along with the task's result.
 */
package com.zenrovel.detector

import android.content.Context
import android.util.Log
import com.zenrovel.detector.core.DetectorTask
import com.zenrovel.detector.core.EmulatorDetectTask
import com.zenrovel.detector.core.TaskExecution
import kotlinx.coroutines.launch
import org.json.JSONObject

object EmulatorDetector {
    /**
     * Expects a string "version" and an object "value". If either is missing or the text is not
     * JSON, it only logs, and the callback is not invoked.
     */
    fun detectFromJson(context: Context, data: String, callback: (String?, String) -> Unit) {
        try {
            val rootJson = JSONObject(data)
            val version = rootJson.getString("version")
            val value = rootJson.getJSONObject("value")
            runDetection(context, version, value, callback)
        } catch (e: Exception) {
            Log.e("EmulatorDetector", "Failed Parse Detect data to JsonObject.")
        }
    }

    fun runDetection(
        context: Context,
        version: String?,
        value: JSONObject,
        callback: (String?, String) -> Unit
    ) {
        // Passes the version through unchanged, so direct callers may pass null.
        val detectorTask: DetectorTask<JSONObject, String?> = EmulatorDetectTask(context) { result ->
            callback(version, result)
        }

        // the task's own coroutine body runs the detection on the given payloads
        detectorTask.scope.launch {
            TaskExecution(detectorTask, value).execute(this)
        }
    }
}
