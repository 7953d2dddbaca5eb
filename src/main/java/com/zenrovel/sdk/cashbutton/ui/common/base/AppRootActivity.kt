/*
 * Base activity that records the dialogs shown over it through weak references, so the record
 * alone keeps no dialog alive. On onDestroy it dismisses the dialogs that are still reachable and
 * forgets them. It also clears the AppConstants.DialogSet entries keyed by its runtime class name,
 * and finish turns off the exit transition.
 */
package com.zenrovel.sdk.cashbutton.ui.common.base

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate")
abstract class AppRootActivity : AppCompatActivity() {

    /**
     * Simple name of the concrete subclass; this is the key passed to
     * AppConstants.DialogSet.clear.
     */
    private val clazzName: String = javaClass.simpleName
    private var dialogViewSet: MutableSet<WeakReference<Dialog>>? = null

    // #region
    private fun clearActivityDialogView() {
        LogTracer.i { "AppRootActivity@clearActivityDialogView" }
        // Each dismiss runs in its own runCatching, so one failing dialog does not stop the rest;
        // dialogs that have already been collected give null and are skipped.
        dialogViewSet?.forEach { weakList ->
            runCatching {
                weakList.get()?.dismiss()
            }.onFailure { exception ->
                LogTracer.e { "AppRootActivity@clearActivityDialogView::error: $exception" }
            }.onSuccess {
                LogTracer.i { "AppRootActivity@clearActivityDialogView dialog::dismiss" }
            }
        }
        runCatching {
            dialogViewSet?.clear()
            dialogViewSet = null
        }
    }

    fun addDialogView(dialog: Dialog) {
        runCatching {
            // The set is created on the first add; WeakReference does not override equals, so
            // adding the same dialog twice stores two entries.
            dialogViewSet?.let {
                it.add(WeakReference(dialog))
            } ?: run {
                dialogViewSet = mutableSetOf(WeakReference(dialog))
            }
        }.onSuccess {
            LogTracer.i { "AppRootActivity@addDialogView { ViewSet-Count: ${dialogViewSet?.size}" }
        }.onFailure { exception ->
            LogTracer.e { "AppRootActivity@addDialogView::error: $exception" }
        }
    }
    // #endregion

    override fun finish() {
        LogTracer.i { "AppRootActivity@finish" }
        super.finish()
        // Zero for both animation resources turns off the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        LogTracer.i { "AppRootActivity@onDestroy" }
        super.onDestroy()
        runCatching {
            clearActivityDialogView()
        }.onFailure { exception ->
            LogTracer.e { "AppRootActivity@onDestroy#clearActivityDialogView::error: $exception" }
        }
        runCatching {
            AppConstants.DialogSet.clear(clazzName)
        }.onFailure { exception ->
            LogTracer.e { "AppRootActivity@onDestroy#AppConstants.DialogSet.clear::error: $exception" }
        }
    }
}
