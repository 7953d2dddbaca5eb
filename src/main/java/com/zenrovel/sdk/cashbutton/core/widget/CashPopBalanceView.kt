/*
 * Shows the cash balance in a toolbar. Two boolean layout attributes decide whether the icon and
 * amount appear and whether tapping them does anything. The amount comes from
 * AppDataStore.Cash.balance, formatted by toLocale. A new-cash dot shows only while the balance is
 * visible and PrefRepository.IsNew.cashBalance is set; a tap clears both and opens the cash
 * history. refreshBalance repeats the text and dot steps after the balance changes.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.setStrokePointIcon
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.core.widget.ticker.TickerView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashpopTickerBalanceBinding
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toLocale
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity

/**
 * Custom Layout for CashPop Toolbar Balance
 */
internal class CashPopBalanceView(
    context: Context,
    attrs: AttributeSet
) : BaseFrameLayout<AvtcbLyComponentCashpopTickerBalanceBinding>(context, attrs) {
    /** Balance tap: clears the new-cash mark and opens the cash history. */
    fun handleBalanceClick(context: Context, view: View?) {
        // The dot is hidden directly because it is only recomputed from the preference in init and
        // refreshBalance.
        binding?.avtCpCctblCashpopVwBalanceDot?.toVisible(false)
        PrefRepository.IsNew.cashBalance = false
        (context as? Activity)?.let { CashHistoryListActivity.start(it) }
    }


    private val headerView = LayoutInflater.from(context)
        .inflate(R.layout.avtcb_ly_component_header_base, null, false)

    private var visibleBalance = false
    /**
     * This flag only matters when visibleBalance is also true; with visible true and action false,
     * the balance shows but has no click listener.
     */
    private var actionBalance = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderBaseView)
        // If reading throws, flags not yet read keep their false defaults, so the balance and dot
        // stay hidden.
        try {
            visibleBalance = typedArray.getBoolean(R.styleable.HeaderBaseView_hbv_visible_balance, false)
            actionBalance = typedArray.getBoolean(R.styleable.HeaderBaseView_hbv_action_balance, false)
            binding?.avtCpCctblCashpopIvToolbarBalanceIcon?.run {
                setStrokePointIcon(R.color.avt_theme_212121)
            }
            binding?.avtCpCctblCashpopIvToolbarBalanceIcon?.toVisible(visibleBalance)
            binding?.avtCpCctblCashpopTvToolbarBalance?.toVisible(visibleBalance)

            // The listener is attached once, at construction; these flags are never changed
            // afterwards.
            if (visibleBalance && actionBalance) {
                binding?.avtCpCctblCashpopLyToolbarBalance?.setOnClickListener {

                    binding?.avtCpCctblCashpopVwBalanceDot?.toVisible(false)
                    PrefRepository.IsNew.cashBalance = false

                    // 캐쉬 내역 페이지 이동
                    (context as? Activity)?.let { target ->
                        CashHistoryListActivity.start(target)
                    }
                }
            }
        } catch (exception: Exception) {
            LogTracer.e { "HeaderBaseView -> obtainStyledAttributes -> ${exception.message}" }
        } finally {
            // This runs in finally so the TypedArray is released on both the success and exception
            // paths.
            typedArray.recycle()
        }

        // 캐쉬 잔액 표시
        binding?.avtCpCctblCashpopTvToolbarBalance?.setText(AppDataStore.Cash.balance.toLocale)

        // 잔액 알림 점 표시
        binding?.avtCpCctblCashpopVwBalanceDot?.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }
    
    /**
     * 캐쉬 잔액 변경 표시
     */
    fun refreshBalance() {

        binding?.avtCpCctblCashpopTvToolbarBalance?.setText(AppDataStore.Cash.balance.toLocale)

        // Multiplying through visibleBalance keeps the dot hidden whenever the balance itself is
        // hidden.
        binding?.avtCpCctblCashpopVwBalanceDot?.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }
}
