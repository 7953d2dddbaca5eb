package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * Which dashboard tip is due, in priority order: an open attendance box, the first cash-button
 * tip, an empty coin balance (shown a few times), then tickets waiting to be taken.
 */
internal object BubbleTipsHelper {
    private const val EMPTY_COIN_TIP_LIMIT = 3

    val isAttendanceBoxButtonTip: Boolean
        get() = AppDataStore.AttendanceBox.isAvailable

    val isCashButtonTip: Boolean
        get() = !isAttendanceBoxButtonTip && PrefRepository.Tips.showCashButtonTips

    val isEmptyCoinTip: Boolean
        get() = !isAttendanceBoxButtonTip && !isCashButtonTip &&
            AppDataStore.Coin.balance == 0 && PrefRepository.Tips.showDashBoardEmptyCoinTipsCount < EMPTY_COIN_TIP_LIMIT

    val isTicketButtonTip: Boolean
        get() = !isAttendanceBoxButtonTip && !isCashButtonTip && !isEmptyCoinTip &&
            AppDataStore.TicketCondition.receivableCount > 0

    val hasTips: Boolean
        get() = isAttendanceBoxButtonTip || isCashButtonTip || isEmptyCoinTip || isTicketButtonTip

    /** Closing the tip uses it up: the cash-button tip is shown once, the empty-coin tip counts. */
    fun closeWithCondition() {
        when {
            isCashButtonTip -> PrefRepository.Tips.showCashButtonTips = false
            isEmptyCoinTip -> PrefRepository.Tips.showDashBoardEmptyCoinTipsCount++
        }
    }
}
