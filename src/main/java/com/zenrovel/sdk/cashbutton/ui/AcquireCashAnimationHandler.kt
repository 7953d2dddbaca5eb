/*
 * Turns a non-negative index into a cash-acquire sequence. Invoke moves to the UI thread and a
 * coin fly animation runs. When it completes, the tip counter and cash are increased, a custom
 * button event is sent, and account verification is requested with a callback that later passes
 * the same index back.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal class AcquireCashAnimationHandler(
    private val layout: CashButtonLayout,
    private val callback: (Int) -> Unit,
) : (Int) -> Unit {

    private fun acquireCash(layout: CashButtonLayout, callback: (Int) -> Unit, index: Int) {
        // If coinFlyAnimator is null, the safe call skips the whole block, so no counter, cash or
        // verification step happens.
        layout.coinFlyAnimator?.requestFlyCoin {
            PrefRepository.Tips.showDashBoardEmptyCoinTipsCount++
            AppDataStore.Cash.plus(1)

            layout.sendCustomButtonEvent()

            val verifyCallback = AcquireCashVerifyAction(callback, index)

            VerifyAccountLinkHelper.verifyAccount(
                layout.activity, VerifyAccountActionType.ACQUIRE_CASH, verifyCallback
            )
        }
    }

    override fun invoke(index: Int) {
        // Negative indices are ignored entirely; for example, -1 does nothing.
        if (index >= 0) {
            layout.activity.runOnUiThread {
                acquireCash(layout, callback, index)
            }
        }
    }
}
