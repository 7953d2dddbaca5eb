/*
 * Sends feed tracking requests with a plain OkHttp client, outside Envelope: no SDK headers and no
 * JSON. The impression queue makes one call at a time, and each callback starts the next. The
 * participation task makes a single call and posts its body.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.os.Handler
import android.os.Looper
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content.FeedImpressionCallback
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content.ImpressionCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Shared by both classes; it uses OkHttp's default timeouts rather than Envelope's.
 */
private val feedClient by lazy { OkHttpClient() }
private val feedHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Reports feed ad impressions: calls each impression URL in turn and then onComplete, on the main
 * thread. A failed URL is skipped. dispose stops the queue.
 */
class FeedImpressionEnvelopeTaskQueue private constructor(
    private val urls: MutableList<String>,
    private val onComplete: () -> Unit,
) {
    constructor(urls: MutableList<String>, callback: FeedImpressionCallback) : this(urls, { callback.onComplete() })
    internal constructor(urls: MutableList<String>, callback: ImpressionCallback) : this(urls, { callback.onComplete() })

    @Volatile
    private var disposed = false
    private var current: Call? = null

    fun execute() {
        if (disposed) return
        // Takes URLs off the caller's list, which ends up empty. Three URLs give three calls and
        // then one onComplete, which is skipped if dispose ran meanwhile.
        val url = urls.removeFirstOrNull() ?: return feedHandler.post { if (!disposed) onComplete() }.let { }
        current = runCatching { feedClient.newCall(Request.Builder().url(url).get().build()) }.getOrNull()
        // A URL that OkHttp can't parse yields no call, and the queue moves straight to the next
        // one.
        val call = current ?: return execute()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogTracer.e { "FeedImpressionEnvelopeTaskQueue -> $url # $e #" }
                // Also reached when dispose cancels the call; execute then returns at once.
                execute()
            }

            override fun onResponse(call: Call, response: Response) {
                // Any HTTP status counts as reported, and the body is not read.
                response.close()
                execute()
            }
        })
    }

    fun dispose() {
        // Volatile so that OkHttp threads see it. It is set before cancel so that the resulting
        // failure ends the queue.
        disposed = true
        current?.cancel()
    }
}

/** Asks a feed ad's participation URL whether the user took part; the reply body goes to callback on the main thread. */
class FeedParticipatedEnvelopeTask(private val url: String, private val callback: ITaskCallback) {
    interface ITaskCallback {
        fun onSuccess(success: String?)
        fun onFailure(failure: String?)
    }

    fun execute() {
        // A malformed url goes to onFailure on the main thread without any network call.
        val request = runCatching { Request.Builder().url(url).get().build() }.getOrElse {
            feedHandler.post { callback.onFailure(it.toString()) }
            return
        }
        feedClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                feedHandler.post { callback.onFailure(e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = runCatching { response.use { it.body?.string() } }.getOrElse {
                    feedHandler.post { callback.onFailure(it.toString()) }
                    return
                }
                // Non-2xx replies pass the body to onFailure, and either callback may get null.
                feedHandler.post { if (response.isSuccessful) callback.onSuccess(body) else callback.onFailure(body) }
            }
        })
    }
}
