package com.zenrovel.sdk.cashbutton.core.common.floating

import android.graphics.PointF

/** Drag and tap events of the floating button, reported by FloatingViewHolder. */
interface IFloatingViewCallback {
    fun actionClick() {}
    fun actionDropEnter() {}
    fun actionDropExit() {}
    fun actionDropOver() {}
    fun actionFinished(position: PointF) {}
    fun actionMove(position: PointF) {}
    fun actionRelease(position: PointF) {}
    fun actionStart(position: PointF) {}
}
