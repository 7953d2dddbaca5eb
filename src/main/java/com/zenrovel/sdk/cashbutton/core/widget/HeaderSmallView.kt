/*
 * Shows a compact header with a back arrow, a title and the cash balance, all set from XML
 * attributes once in init. The balance comes from AppDataStore.Cash.balance via toLocale, and its
 * dot shows only while the balance is visible and PrefRepository.IsNew.cashBalance is true;
 * refreshBalance re-reads both. Back handling is installed later by actionBack, which wires both
 * the arrow and the title. The companion function and onBackArrowClicked just forward a view to
 * the function they are given.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.extension.setStrokePointIcon
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentHeaderSmallBinding
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toLocale
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity

class HeaderSmallView constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentHeaderSmallBinding>(context, attrs) {
    /** Balance tap: clears the new-cash mark and opens the cash history. */
    fun onBalanceClicked(context: Context, view: View?) {
        // Clears only the shared flag; the dot here updates on the next refreshBalance.
        PrefRepository.IsNew.cashBalance = false
        (context as? Activity)?.let { CashHistoryListActivity.start(it) }
    }

    /**
     * Passes the clicked view, possibly null, straight to action.
     */
    fun onBackArrowClicked(action: (Any?) -> Unit, view: View?) = action(view)

    companion object {
        @JvmStatic
        fun onBackButtonClick(action: Function1<*, *>, view: View?) {
            // The cast is unchecked, so action must accept a View or null as its argument, or
            // invoke fails with a ClassCastException.
            @Suppress("UNCHECKED_CAST")
            (action as (View?) -> Any?).invoke(view)
        }
    }

    /**
     * Kept so refreshBalance can gate the dot; actionBalance is only read in init.
     */
    private var visibleBalance: Boolean = false
    private var actionBalance: Boolean = false

    init {
        // Null attrs leave every lookup at its default: no title, and the back arrow and balance
        // are hidden.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderSmallView)
        try {
            typedArray.getString(R.styleable.HeaderSmallView_title)?.let {
                binding?.avtCpChslTvHeaderTitle?.text = it.getInAppPointName()
            }

            val visibleBack =
                typedArray.getBoolean(R.styleable.HeaderSmallView_hsv_visible_back, false)
            binding?.avtCpChslIvArrowBack?.toVisible(visibleBack)

            this.visibleBalance =
                typedArray.getBoolean(R.styleable.HeaderSmallView_hsv_visible_balance, false)
            this.actionBalance =
                typedArray.getBoolean(R.styleable.HeaderSmallView_hsv_action_balance, false)
            binding?.avtCpChslIvHeaderBalanceIcon?.setStrokePointIcon(R.color.avt_theme_212121)
            binding?.avtCpChslTvHeaderBalance?.toVisible(visibleBalance)
            binding?.avtCpChslIvHeaderBalanceIcon?.toVisible(visibleBalance)
            if (this.visibleBalance) {
                if (this.actionBalance) {
                    // Only the balance text is clickable; taps on the balance icon do not open the
                    // history.
                    binding?.avtCpChslTvHeaderBalance?.setOnClickListener {
                        binding?.avtCpChslVwHeaderBalanceDot?.toVisible(false)
                        PrefRepository.IsNew.cashBalance = false
                        (context as? Activity)?.let {
                            CashHistoryListActivity.start(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Attribute errors are logged and swallowed so the view still builds; flags not yet
            // assigned stay false.
            LogTracer.e {
                "HeaderSmallView -> obtainStyledAttributes -> ${e.message}"
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even after an exception.
            typedArray.recycle()
        }
        // Outside the try block, so the balance and dot are set even when reading the attributes
        // failed.
        binding?.avtCpChslTvHeaderBalance?.text = AppDataStore.Cash.balance.toLocale
        binding?.avtCpChslVwHeaderBalanceDot?.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }

    /**
     * Each call replaces the earlier arrow and title listeners.
     */
    fun actionBack(action: (View) -> Unit) {
        binding?.avtCpChslIvArrowBack?.setOnClickListener {
            action.invoke(it)
        }

        // the title also acts as back button, but only while the back arrow is shown
        binding?.avtCpChslTvHeaderTitle?.setOnClickListener {
            // Visibility is read at tap time. With hsv_visible_back false, title taps do nothing,
            // and later visibility changes apply without calling actionBack again.
            if (binding?.avtCpChslIvArrowBack?.isVisible == true) {
                action.invoke(it)
            }
        }
    }

    fun refreshBalance() {
        binding?.avtCpChslTvHeaderBalance?.text = AppDataStore.Cash.balance.toLocale
        binding?.avtCpChslVwHeaderBalanceDot?.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }

    fun updateTitleResource(@StringRes resourceReview: Int = 0) {
        // 0 is treated as no resource, so the default argument leaves the title unchanged.
        if (resourceReview != 0) binding?.avtCpChslTvHeaderTitle?.setText(resourceReview)
    }

    fun updateTitleText(title: String) {
        // Shown as given, without the getInAppPointName step applied to the XML title.
        binding?.avtCpChslTvHeaderTitle?.text = title
    }

}
