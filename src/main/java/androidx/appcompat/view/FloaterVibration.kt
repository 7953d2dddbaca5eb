package androidx.appcompat.view

import android.os.VibrationEffect

import com.zenrovel.sdk.cashbutton.core.common.CashButtonFloaterDragHelper

// Vibration of the floater's long press on API 26 and above.
object FloaterVibration {
    @JvmStatic
    fun longPressEffect(): VibrationEffect =
        VibrationEffect.createOneShot(CashButtonFloaterDragHelper.VIBRATOR_DURATION, VibrationEffect.DEFAULT_AMPLITUDE)
}
