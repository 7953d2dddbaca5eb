/*
 * Decides whether to show the battery-optimization prompt and records when it may next appear.
 * hasBatteryOptimizationPopup returns false early in inspection mode, for the "iron_1" user group,
 * or while the stored show time has not expired. Otherwise it returns true only when the app is
 * not exempt from battery optimization, and for the weather app the Haru notification must also be
 * enabled. setBatteryOptimizationPopupShowDate writes the timestamp that the expiry check reads.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.PlatformExtension.isIgnoringBatteryOptimizations
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import org.joda.time.DateTime

internal object BatteryOptimizationPopupHelper {
    internal const val NAME: String = "BatteryOptimizationPopupHelper"

    fun hasBatteryOptimizationPopup(context: Context): Boolean {
        if (CashButtonSetting.inspecting) {
            LogTracer.i { "BatteryOptimizationPopupHelper -> !hasPopup -> CashButtonConfig.inspecting : ${CashButtonSetting.inspecting}" }
            return false
        }
        if (PrefRepository.Account.userGroupName == "iron_1") {
            LogTracer.i {
                "BatteryOptimizationPopupHelper -> !hasPopup -> iron_1 level"
            }
            return false
        }
        // This reads the value written by setBatteryOptimizationPopupShowDate, so the prompt stays
        // suppressed until that stored time counts as expired.
        if (PrefRepository.NotificationBar.isExpireBatteryOptimizationShowDateTime().not()) {
            LogTracer.i {
                "BatteryOptimizationPopupHelper -> !hasPopup -> ${PrefRepository.NotificationBar.showBatteryIgnorePupupDateTime}"
            }
            return false
        }
        if (CashButtonSetting.isHaruWeatherApp) {
            LogTracer.i {
                "BatteryOptimizationPopupHelper -> !hasPopup -> CashButtonConfig.isHaruWeatherApp ${AppConstants.Setting.NotificationBar.useHaruNotification}"
            }
            // Both conditions must hold here: with useHaruNotification false this returns false
            // even when the app is not exempt from battery optimization.
            return when {
                AppConstants.Setting.NotificationBar.useHaruNotification
                        && context.isIgnoringBatteryOptimizations().not() -> true

                else -> false
            }
        }
        return when {
            context.isIgnoringBatteryOptimizations().not() -> true
            else -> false
        }
    }

    /**
     * Stores the current time plus 14 days, in epoch milliseconds, in the preference field whose
     * expiry gates the prompt above.
     */
    fun setBatteryOptimizationPopupShowDate() {
        PrefRepository.NotificationBar.showBatteryIgnorePupupDateTime = DateTime()
            .plusDays(14).millis
    }
}
