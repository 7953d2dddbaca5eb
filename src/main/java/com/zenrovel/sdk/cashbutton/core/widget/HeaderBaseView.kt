/*
 * Shows a header bar whose title, close icon and cash balance are set from XML attributes read
 * once in init. The balance text is AppDataStore.Cash.balance formatted by toLocale, and its dot
 * shows only while the balance is visible and PrefRepository.IsNew.cashBalance is true.
 * refreshBalance re-reads both values, so the host should call it after either one changes. The
 * close icon does nothing until actionClose installs a handler.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.extension.setStrokePointIcon
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentHeaderBaseBinding
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toLocale
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity

class HeaderBaseView constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentHeaderBaseBinding>(context, attrs) {
    /** Balance tap: clears the new-cash mark and opens the cash history. */
    fun onBalanceClicked(context: Context, view: View?) {
        // Only the shared preference flag is cleared here; the dot in this view stays as it is
        // until refreshBalance runs.
        PrefRepository.IsNew.cashBalance = false
        (context as? Activity)?.let { CashHistoryListActivity.start(it) }
    }

    companion object {
        @JvmStatic
        fun dispatchCloseClick(action: (View) -> Unit, view: View) = action(view)
    }


    /**
     * Kept after init so refreshBalance can still hide the dot when the balance is not shown;
     * actionBalance is only read in init.
     */
    private var visibleBalance: Boolean = false
    private var actionBalance: Boolean = false

    init {
        // With attrs null, every lookup below returns its default: no title and all booleans
        // false.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderBaseView)
        try {
            typedArray.getString(R.styleable.HeaderBaseView_title)?.let {
                binding?.avtCpChblTvHeaderTitle?.text = it.getInAppPointName()
            }

            val visibleClose =
                typedArray.getBoolean(R.styleable.HeaderBaseView_hbv_visible_close, false)
            binding?.avtCpChblIvHeaderClose?.toVisible(visibleClose)

            this.visibleBalance =
                typedArray.getBoolean(R.styleable.HeaderBaseView_hbv_visible_balance, false)
            this.actionBalance =
                typedArray.getBoolean(R.styleable.HeaderBaseView_hbv_action_balance, false)
            binding?.avtCpChblIvHeaderBalanceIcon?.setStrokePointIcon(R.color.avt_theme_212121)
            binding?.avtCpChblIvHeaderBalanceIcon?.toVisible(visibleBalance)
            binding?.avtCpChblTvHeaderBalance?.toVisible(visibleBalance)
            // A listener is set only when both flags are true. For example, a visible balance with
            // hbv_action_balance false shows the amount, but taps do nothing.
            if (this.visibleBalance) {
                if (this.actionBalance) {
                    binding?.avtCpChblLyBalance?.setOnClickListener {
                        // Unlike onBalanceClicked, the dot is hidden at once.
                        binding?.avtCpChblVwHeaderBalanceDot?.toVisible(false)
                        PrefRepository.IsNew.cashBalance = false
                        (context as? Activity)?.let {
                            // A context that is not an Activity skips the launch, but the flag has
                            // already been cleared.
                            CashHistoryListActivity.start(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception while reading attributes is logged and swallowed, so construction still
            // finishes; fields not yet assigned keep their false defaults.
            LogTracer.e {
                "HeaderBaseView -> obtainStyledAttributes -> ${e.message}"
            }
        } finally {
            typedArray.recycle()
        }
        // Runs after the try block, so the balance and dot are set even if reading the attributes
        // failed.
        binding?.avtCpChblTvHeaderBalance?.text = AppDataStore.Cash.balance.toLocale
        binding?.avtCpChblVwHeaderBalanceDot?.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }

    /**
     * Replaces any earlier listener on the close icon.
     */
    fun actionClose(action: (View) -> Unit) {
        binding?.avtCpChblIvHeaderClose?.setOnClickListener {
            action(it)
        }
    }

    fun refreshBalance() {
        binding?.avtCpChblTvHeaderBalance?.text = AppDataStore.Cash.balance.toLocale
        binding?.avtCpChblVwHeaderBalanceDot?.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }

    fun updateTitleResource(@StringRes resourceReview: Int = 0) {
        // 0 means no resource, so calling with the default argument changes nothing.
        if (resourceReview == 0) return
        binding?.avtCpChblTvHeaderTitle?.setText(resourceReview)
    }

    fun updateTitleText(title: String) {
        binding?.avtCpChblTvHeaderTitle?.text = title
    }

}
