/*
 * Carries a target and up to three arguments, and when run casts them to the types one of four
 * task kinds expects and forwards them. Kinds 0 to 2 hand off to static helpers:
 * CashButtonOverlayBubbleTips.postShowAction, DefaultScheduler, and a helper in the Vungle ads
 * package. Any other kind value builds a JSON payload and posts a notification through
 * NotificationHelper. Nothing is checked at construction, so the argument order must match the
 * kind, or run() throws ClassCastException.
 */
package com.zenrovel.sdk.cashbutton.core.widget.tooltip

import android.view.View
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import kotlin.jvm.internal.Ref
import kr.co.allabex.allabex.api.model.ShareResult
import kr.co.allabex.allabex.receiver.NotificationListener
import kr.co.allabex.allabex.utils.NotificationHelper
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import timber.log.Timber

/**
 * Runs one of several deferred tasks, selected by [taskKind], on the given arguments.
 */
internal class TaskRunnable(val target: Any?, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val taskKind: Int) : Runnable {

    override fun run() {
        when(taskKind){
            // The view comes from firstArg and the tips instance from target, so postShowAction
            // receives them in that order.
            0 -> {
                CashButtonOverlayBubbleTips.postShowAction(firstArg as View, target as CashButtonOverlayBubbleTips, secondArg as String, thirdArg as CashButtonOverlayBubbleTips.BubbleTipPosition)
            }
            1 -> {
                DefaultScheduler.a(target as DefaultScheduler, firstArg as TransportContext, secondArg as TransportScheduleCallback, thirdArg as EventInternal)
            }
            2 -> {
                com.vungle.ads.internal.load.c.c.b(target as File, firstArg as com.vungle.ads.internal.load.c.c, secondArg as com.vungle.ads.internal.downloader.c, thirdArg as com.vungle.ads.internal.load.c)
            }
            else -> { // 3
                val listener = this@TaskRunnable.target as NotificationListener
                // The message is read from the Ref element when the task runs. A null element
                // leaves the content key out, because JSONObject.put with a null value removes the
                // key.
                val showMsg = (firstArg as Ref.ObjectRef<*>).element as String?
                val decoded = secondArg as String
                val shareResult = thirdArg as ShareResult
                // A missing link or top message becomes an empty string, so both keys are always
                // present in the payload.
                val shareLinkUrl = shareResult.shareLinkUrl ?: ""
                val topMsg = shareResult.topMsg ?: ""
                try {
                    val json = JSONObject()
                    json.put("title", "알림 피해사례 조회")
                    json.put("content", showMsg)
                    json.put("vibrate", true)
                    json.put("contentStr", decoded)
                    json.put("shareLinkUrl", shareLinkUrl)
                    json.put("searchTopMsg", topMsg)
                    // The same top message is written under both searchTopMsg and topMsg.
                    json.put("topMsg", topMsg)
                    NotificationHelper.showNotification(listener.applicationContext, json)
                } catch (e: JSONException) {
                    // On a JSON error the exception is logged and no notification is posted.
                    Timber.e(e)
                }
            }
        }
    }
}
