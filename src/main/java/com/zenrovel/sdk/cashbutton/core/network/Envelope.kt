/*
 * Turns the API objects' calls into OkHttp requests. get and post build the URL or body, send adds
 * the headers and enqueues the request, and parse reads the JSON reply into either an
 * EnvelopeFailure or a fresh object from the result factory. Every outcome is posted to the
 * callback on the main thread instead of being thrown, including network errors and replies that
 * fail to parse.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.zenrovel.sdk.cashbutton.CashButtonContextor
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The SDK's server protocol. A request is a GET with query parameters or a POST with a JSON body,
 * sent to baseUrl + path with the app's id, secret and the user's token as headers. The reply is
 * JSON: {"resultCode": 0 on success, "resultMessage": text, "errorCode": text, "inspection": bool,
 * "responseValue": object}; responseValue goes to EnvelopeSuccess.makeBody.
 *
 * The base URL is read once from the system property "zenrovel.api.url", else the manifest
 * meta-data "zenrovel_api_url", else DEFAULT_BASE_URL.
 */
object Envelope {

    /**
     * NETWORK covers transport and body-read errors, INSPECTION a reply that sets "inspection",
     * and UNAUTHORIZED resultCode 401. ERROR covers other nonzero codes and replies that can't be
     * parsed.
     */
    enum class FailureType { ERROR, NETWORK, INSPECTION, UNAUTHORIZED }

    private const val SourceName = "Envelope"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8088/"
    const val RESULT_SUCCESS = 0
    const val RESULT_UNAUTHORIZED = 401

    /**
     * Resolved on first use and then fixed, so the application context must be set before the
     * first request for the meta-data to count. A value without a trailing slash gets one, so
     * baseUrl + "app/settings" never runs the two together.
     */
    val baseUrl: String by lazy {
        val property = System.getProperty("zenrovel.api.url")
        val meta = runCatching {
            CashButtonContextor.applicationContext?.let {
                it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)
                    .metaData?.getString("zenrovel_api_url")
            }
        }.getOrNull()
        (property ?: meta ?: DEFAULT_BASE_URL).let { if (it.endsWith("/")) it else "$it/" }
    }

    /**
     * One client serves all SDK calls; going past the 15 s connect or 20 s read timeout reaches
     * onFailure as NETWORK.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun <T : EnvelopeSuccess> get(path: String, params: Map<String, Any?>, result: () -> T, callback: IEnvelopeCallback<T>) {
        val url = (baseUrl + path).toHttpUrl().newBuilder().apply {
            // Null values are left out and others use toString, so mapOf("count" to 20, "cursor"
            // to null) gives ?count=20. toHttpUrl throws on the caller's thread if the URL is
            // invalid.
            params.forEach { (key, value) -> if (value != null) addQueryParameter(key, value.toString()) }
        }.build()
        send(Request.Builder().url(url).get(), result, callback)
    }

    fun <T : EnvelopeSuccess> post(path: String, params: Map<String, Any?>, result: () -> T, callback: IEnvelopeCallback<T>) {
        // Nulls are dropped here too; other values keep their JSON type, so a number is sent as a
        // number.
        val body = JSONObject().apply { params.forEach { (key, value) -> if (value != null) put(key, value) } }
        send(
            Request.Builder().url(baseUrl + path).post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())),
            result, callback
        )
    }

    /**
     * The access token is read at send time, so a token saved before this call is the one sent.
     */
    private fun <T : EnvelopeSuccess> send(builder: Request.Builder, result: () -> T, callback: IEnvelopeCallback<T>) {
        val request = builder
            .header("X-App-Id", CashButtonSetting.appID)
            .header("X-App-Secret", CashButtonSetting.appSecret)
            .header("X-Access-Token", PrefRepository.Account.accessToken)
            .header("X-Sdk-Version", CashButtonSetting.versionName)
            .build()
        LogTracer.i(SourceName) { "${request.method} ${request.url}" }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliverFailure(callback, EnvelopeFailure(FailureType.NETWORK, rawValue = e.toString()))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. A missing body reads as "", which JSONObject rejects,
                // so it ends as ERROR.
                val text = try {
                    response.use { it.body?.string().orEmpty() }
                } catch (e: IOException) {
                    deliverFailure(callback, EnvelopeFailure(FailureType.NETWORK, rawValue = e.toString()))
                    return
                }
                // Runs on the OkHttp thread. runCatching also catches exceptions from result() and
                // makeBody and turns them into an ERROR that keeps the raw text.
                val outcome = runCatching { parse(text, result) }
                mainHandler.post {
                    outcome.fold(
                        onSuccess = { parsed ->
                            if (parsed is EnvelopeFailure) callback.onFailure(parsed) else {
                                @Suppress("UNCHECKED_CAST")
                                callback.onSuccess(parsed as T)
                            }
                        },
                        onFailure = { callback.onFailure(EnvelopeFailure(FailureType.ERROR, rawValue = text)) }
                    )
                }
            }
        })
    }

    private fun <T : EnvelopeSuccess> parse(text: String, result: () -> T): Any {
        val json = JSONObject(text)
        // A reply with no resultCode gets -1 and so counts as a failure.
        val code = json.optInt("resultCode", -1)
        val message = json.optString("resultMessage")
        if (code != RESULT_SUCCESS) {
            // The inspection flag is checked first, so it wins even with code 401.
            val type = when {
                json.optBoolean("inspection") -> FailureType.INSPECTION
                code == RESULT_UNAUTHORIZED -> FailureType.UNAUTHORIZED
                else -> FailureType.ERROR
            }
            return EnvelopeFailure(type, json.optString("errorCode"), message, text, code)
        }
        // rawValue is set before makeBody, so the subclass can read it there; a missing
        // responseValue becomes "{}".
        return result().apply {
            rawValue = text
            makeBody(json.opt("responseValue")?.toString() ?: "{}")
        }
    }

    /**
     * Posting means that failures found before parsing also reach the callback on the main thread.
     */
    private fun <T : EnvelopeSuccess> deliverFailure(callback: IEnvelopeCallback<T>, failure: EnvelopeFailure) {
        mainHandler.post { callback.onFailure(failure) }
    }
}
