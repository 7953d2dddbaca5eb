/*
 * Decides whether the first-run tutorial dialog should appear and, if so, shows it. check reads
 * hasTutorial, which tests the tutorial setting, then the coin balance, then the stored first-run
 * flag, and reports the outcome through the callback.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.TutorialDialog
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

object TutorialHelper {
    const val NAME = "TutorialHelper"
    val hasTutorial: Boolean
        get() {
            if (AppConstants.Setting.Tutorial.use.not()) {
                LogTracer.i { "$NAME -> !hasTutorial -> !AppConstants.Setting.Tutorial.use" }
                return false
            }
            // This check has a side effect: a zero or negative balance clears
            // PrefRepository.Tutorial.isFirst, so the tutorial stays off later even after the
            // balance rises. Because the setting check runs first, the flag is left alone while
            // the tutorial is disabled.
            if (AppDataStore.Coin.balance <= 0) {
                LogTracer.i { "$NAME -> !hasTutorial -> AppDataStore.Coin.balance(${AppDataStore.Coin.balance})<= 0" }
                PrefRepository.Tutorial.isFirst = false
                return false
            }
            if (PrefRepository.Tutorial.isFirst.not()) {
                LogTracer.i { "$NAME -> !hasTutorial -> !PrefRepository.Tutorial.isFirst" }
                return false
            }
            return true
        }

    fun check(
        activity: Activity,
        callback: (Boolean) -> Unit,
    ) {
        if (hasTutorial.not()) {
            return callback(false)
        }
        TutorialDialog.create(activity)
            .apply {
                dismissCallBack =
                    object : TutorialDialog.DismissCallback {
                        override fun onDismiss() {
                            // true is reported only once the dialog is dismissed, not when it
                            // opens.
                            callback(true)
                        }
                    }
            }.show()
    }
}
