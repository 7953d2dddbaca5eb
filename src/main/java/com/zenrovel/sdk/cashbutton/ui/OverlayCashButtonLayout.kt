/*
 * Floats the cash button over the host activity by adding this wrap-content frame to the
 * activity's android.R.id.content and putting the button inside it. initialize attaches the frame
 * and the button once each, places the frame, then runs the caller's task. show sets the
 * configured alpha. The companion functions act on a given instance: updatePosition applies stored
 * or configured coordinates, and completeAction sets visibility before invoking its callback.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import android.view.ViewGroup
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.CbLayoutEmptyBinding

/**
 * Holds the cash button over the host activity's content, at the stored or configured place.
 */
class OverlayCashButtonLayout(private val activity: Activity, private val cashButtonLayout: CashButtonLayout) :
    BaseFrameLayout<CbLayoutEmptyBinding>(activity) {

    /** Attaches to the activity (once) and then runs task; needAction is handed through by the caller. */
    fun initialize(needAction: Boolean, task: () -> Unit) {
        // The parent check stops repeated initialize calls from adding the frame twice. If the
        // content view is not found, the frame stays detached.
        if (parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content)
                ?.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // The button is added only while it has no parent. A button already inside another
        // container is left where it is.
        if (cashButtonLayout.parent == null) addView(cashButtonLayout)
        // The position is applied again on every initialize call, even when nothing was attached.
        updatePosition(this)
        task()
    }

    fun show(forceShow: Boolean = false, callback: () -> Unit = {}) {
        // Without forceShow, visibility changes only when the overlay setting is on; otherwise the
        // current visibility is kept. Alpha and the callback still apply either way.
        if (forceShow || AppConstants.Setting.FloatingButton.useOverlayButton) visibility = VISIBLE
        alpha = AppConstants.Setting.FloatingButton.alpha
        callback()
    }

    companion object {
        @JvmStatic
        fun updatePosition(target: OverlayCashButtonLayout) {
            // A stored coordinate below zero counts as unset and falls back to the configured
            // start. For example, a stored -1 with a start of 120 gives 120.
            val x = PrefRepository.CashButton.getPositionX().takeIf { it >= 0f } ?: AppConstants.Setting.FloatingButton.startPositionX
            val y = PrefRepository.CashButton.getPositionY().takeIf { it >= 0f } ?: AppConstants.Setting.FloatingButton.startPositionY
            // If the fallback is also negative, that axis keeps its current position.
            if (x >= 0f) target.x = x
            if (y >= 0f) target.y = y
        }

        @JvmStatic
        fun updateLayout(target: OverlayCashButtonLayout) = target.requestLayout()

        @JvmStatic
        fun refreshButton(target: OverlayCashButtonLayout) = target.cashButtonLayout.refreshCoin()

        @JvmStatic
        fun completeAction(target: OverlayCashButtonLayout, callback: Function0<*>, visible: Boolean) {
            // false gives GONE, so the frame takes no layout space. The callback runs after the
            // change.
            target.visibility = if (visible) VISIBLE else GONE
            callback.invoke()
        }
    }
}
