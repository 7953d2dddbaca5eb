/*
 * Runs emulator detection once per device-setting version and reports the result to the server.
 * startEmulatorDetect compares the version with the state stored in PrefRepository.EmulatorDetect
 * and then either returns, resumes from a stored raw value, or clears the stored state and fetches
 * a new raw value through getDeviceInfo. detect turns a raw value into device info with
 * EmulatorDetector and caches it. postDeviceInfo sends part of that info, and only a successful
 * post marks detection complete. The companion flag isExecuted lasts for the process, while the
 * preference values persist across launches.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context
import com.zenrovel.detector.EmulatorDetector
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.device.ResDeviceInfo
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiDevice
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import org.json.JSONObject

internal class EmulatorDetectHelper {

    companion object {
        /**
         * Shared by all instances. It is set after a successful post, or when the stored
         * completion flag is seen, so later starts with the same version return at the first
         * check.
         */
        private var isExecuted = false
        private val NAME = EmulatorDetectHelper::class.simpleName
    }

    /**
     * When device info is already cached, the detector is skipped and onComplete gets the stored
     * version rather than one from the detector. Otherwise the detector output is cached before
     * onComplete is called.
     */
    internal fun detect(context: Context, rawValue: String, onComplete: (String, String) -> Unit) {
        val detectStorage = PrefRepository.EmulatorDetect
        val detectInfo = detectStorage.detectDeviceInfo
        if (detectInfo.isEmpty()) {
            LogTracer.i { DeviceInfoEmptyLog.invoke() }
            // Only exceptions thrown by detectFromJson while this block runs are caught. In that
            // case onComplete is not called, so nothing is posted and completion stays false.
            runCatching {
                EmulatorDetector.detectFromJson(context, rawValue) { version, deviceInfo ->
                    LogTracer.i { DetectSuccessLog.invoke() }
                    detectStorage.detectDeviceInfo = deviceInfo
                    // A null version from the detector is passed on as an empty string.
                    onComplete(version.orEmpty(), deviceInfo)
                }
            }.onFailure {
                LogTracer.e { DetectErrorLog(it).invoke() }
            }
        } else {
            LogTracer.i { DeviceInfoNotEmptyLog.invoke() }
            onComplete(detectStorage.deviceAppSettingResponseVersion, detectInfo)
        }
    }

    /**
     * The version and raw value are stored before detecting. A later start with the same version
     * can then resume from the raw value without fetching again.
     */
    private fun getDeviceInfo(context: Context, version: String) {
        ApiDevice.getDeviceInfo(
            callback = object : IEnvelopeCallback<ResDeviceInfo> {
                override fun onSuccess(data: ResDeviceInfo) {
                    LogTracer.i { DeviceInfoSuccessLog(data).invoke() }
                    val detectStorage = PrefRepository.EmulatorDetect
                    detectStorage.deviceAppSettingResponseVersion = version
                    detectStorage.deviceApiResponseRawValue = data.rawValue
                    detect(context, data.rawValue) { _, deviceInfo ->
                        postDeviceInfo(version, deviceInfo)
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    // Nothing is stored on failure, so the next start with this version fetches
                    // again.
                    LogTracer.i { DeviceInfoFailureLog.invoke() }
                }
            }
        )
    }

    /**
     * Builds a body with the version and an info object. deviceInfo must be a JSON object holding
     * the four keys below as objects; otherwise JSONObject or getJSONObject throws JSONException,
     * which is not caught here.
     */
    internal fun postDeviceInfo(version: String, deviceInfo: String) {
        val infoData = hashMapOf<String, Any>()
        infoData["version"] = version

        // Only these four sections are copied, and every other key in deviceInfo is dropped.
        val detectInfo = JSONObject(deviceInfo)
            .run {
                JSONObject().apply {
                    put("detectFiles", this@run.getJSONObject("detectFiles"))
                    put("detectQemuDrivers", this@run.getJSONObject("detectQemuDrivers"))
                    put("detectPackageNames", this@run.getJSONObject("detectPackageNames"))
                    put("detectSystemProperties", this@run.getJSONObject("detectSystemProperties"))
                }
            }

        infoData["info"] = detectInfo
        ApiDevice.postDeviceInfo(
            fields = infoData,
            callback = object : IEnvelopeCallback<ResVoid> {

                override fun onSuccess(data: ResVoid) {
                    LogTracer.i { PostSuccessLog(data).invoke() }
                    // A failed post leaves the flags unset. The next start with the same version
                    // therefore posts again from the cached info.
                    setCompleteDetect()
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i { PostFailureLog(failure).invoke() }
                }

            }
        )
    }

    /**
     * Sets the persisted flag and the process flag together.
     */
    private fun setCompleteDetect() {
        PrefRepository.EmulatorDetect.isDetectCompleted = true
        isExecuted = true
    }

    /**
     * Example: the stored version is "3" and the call passes "3". With neither flag set and a
     * stored raw value, it posts without any fetch. A call with "4" clears the stored state and
     * fetches.
     */
    fun startEmulatorDetect(context: Context, version: String) {
        LogTracer.i { StartVersionLog(version).invoke() }

        // An empty version returns before any stored state is read or changed.
        if (version.isEmpty()) {
            LogTracer.i { VersionEmptyReturnLog.invoke() }
            return
        }

        with(PrefRepository.EmulatorDetect) {
            if (version == deviceAppSettingResponseVersion) {
                LogTracer.i { VersionResponseLog.invoke() }
                if (isExecuted) {
                    LogTracer.i { ExecuteOnceReturnLog.invoke() }
                    return
                }

                if (isDetectCompleted) {
                    LogTracer.i { DetectCompletedReturnLog.invoke() }
                    // Copies the persisted flag into the process flag, so later calls in this
                    // process stop at the earlier check.
                    isExecuted = true
                    return
                }

                val rawValue = deviceApiResponseRawValue
                if (rawValue.isNotEmpty()) {
                    LogTracer.i { RawValueReturnLog.invoke() }
                    // detect reuses cached detectDeviceInfo when present, so this may post without
                    // running the detector again.
                    detect(context, rawValue) { _, deviceInfo ->
                        postDeviceInfo(version, deviceInfo)
                    }
                    return
                }
            }

            // Reached when the version changed, or when the version matches but no raw value is
            // stored. Clearing detectDeviceInfo stops detect from reusing info from an older raw
            // value. The stored version is only replaced when the fetch succeeds.
            isExecuted = false
            isDetectCompleted = false
            deviceApiResponseRawValue = ""
            detectDeviceInfo = ""
        }

        getDeviceInfo(context, version)
    }


    /**
     * Each message is a function object handed to LogTracer inside a lambda, so the string is
     * built only when that lambda runs.
     */
    private object DeviceInfoEmptyLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> detect -> device info empty"
        }
    }

    private object DetectSuccessLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> detect -> success"
        }
    }

    /**
     * Messages that include a value are classes that capture it; fixed messages are objects.
     */
    private class DetectErrorLog(private val error: Throwable) : () -> String {
        override fun invoke(): String {
            return "$NAME -> detect -> error: ${error.message}"
        }
    }

    private object DeviceInfoNotEmptyLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> detect -> device info not empty"
        }
    }

    private class StartVersionLog(private val version: String) : () -> String {
        override fun invoke(): String {
            return "$NAME -> startEmulatorDetect -> version: $version"
        }
    }

    private object VersionEmptyReturnLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> startEmulatorDetect -> device setting version empty return"
        }
    }

    private object VersionResponseLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> startEmulatorDetect -> device setting response version"
        }
    }

    private object DeviceInfoFailureLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> getDeviceInfo -> failure"
        }
    }

    /**
     * Includes the entire raw value from the server in the log.
     */
    private class DeviceInfoSuccessLog(private val data: ResDeviceInfo) : () -> String {
        override fun invoke(): String {
            return "$NAME -> getDeviceInfo -> success -> ${data.rawValue} "
        }
    }

    private object ExecuteOnceReturnLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> startEmulatorDetect -> execute once return"
        }
    }

    private object DetectCompletedReturnLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> startEmulatorDetect -> detect completed return"
        }
    }

    private object RawValueReturnLog : () -> String {
        override fun invoke(): String {
            return "$NAME -> startEmulatorDetect -> api raw value not empty return"
        }
    }

    private class PostFailureLog(private val failure: EnvelopeFailure) : () -> String {
        override fun invoke(): String {
            return "$NAME -> postDeviceInfo -> onFailure: ${failure.rawValue}"
        }
    }

    private class PostSuccessLog(private val data: ResVoid) : () -> String {
        override fun invoke(): String {
            return "$NAME -> postDeviceInfo -> onSuccess : ${data.rawValue}"
        }
    }
}
