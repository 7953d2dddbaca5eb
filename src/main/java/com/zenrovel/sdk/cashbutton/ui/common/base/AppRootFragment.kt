/*
 * Base fragment that keeps strong references to the dialogs registered with addDialogView. In
 * onDestroyView it dismisses each one and drops the set, so these dialogs do not outlive the
 * fragment's view. The set is created again on the next add.
 */
package com.zenrovel.sdk.cashbutton.ui.common.base

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

abstract class AppRootFragment : Fragment() {

    private var dialogViewSet: MutableSet<Dialog>? = null

    // #region
    private fun clearFragmentDialog() {
        LogTracer.i { "AppRootFragment@clearFragmentDialog" }
        // Each dismiss is caught separately, so one failure does not skip the remaining dialogs.
        dialogViewSet?.forEach { dialog ->
            runCatching {
                dialog?.dismiss()
            }.onSuccess {
                LogTracer.i { "AppRootFragment@clearFragmentDialog dialog::dismiss" }
            }.onFailure { exception ->
                LogTracer.e { "AppRootFragment@clearFragmentDialog::error: $exception" }
            }
        }
        runCatching {
            dialogViewSet?.clear()
            dialogViewSet = null
        }
    }

    fun addDialogView(dialog: Dialog) {
        runCatching {
            // Created lazily; the same dialog instance added twice is kept only once.
            dialogViewSet?.let {
                it.add(dialog)
            } ?: run {
                dialogViewSet = mutableSetOf(dialog)
            }
        }.onSuccess {
            LogTracer.i { "AppRootFragment@addDialogView { ViewSet-Count: ${dialogViewSet?.size}" }
        }.onFailure { exception ->
            LogTracer.e { "AppRootFragment@addDialogView::error: $exception" }
        }
    }
    // #endregion

    override fun onDestroyView() {
        LogTracer.i { "AppRootFragment@onDestroyView" }
        super.onDestroyView()
        // Runs after the framework's onDestroyView; in AppBaseFragment it runs before binding is
        // set to null, because that class calls super first.
        runCatching {
            clearFragmentDialog()
        }.onFailure { exception ->
            LogTracer.e { "AppRootFragment@onDestroyView::error: $exception" }
        }
    }
}
