package com.zenrovel.sdk.cashbutton.core.widget.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.CbLayoutEmptyBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * Slot for the popup ad shown after coins are collected. Its ads come from the SSP, which has none
 * in this build, so requests leave it hidden.
 */
class PopupADView(context: Context, attrs: AttributeSet? = null) : BaseFrameLayout<CbLayoutEmptyBinding>(context, attrs) {

    init {
        visibility = GONE
    }

    fun requestPopupAds(index: Int) {
        LogTracer.i { "PopupADView -> requestPopupAds($index) -> no fill" }
        updatePopupView(this, false, null)
    }

    companion object {
        /** Shows adView in the slot, or hides the slot when there is none. */
        @JvmStatic
        fun updatePopupView(target: PopupADView, show: Boolean, adView: View?) {
            target.removeAllViews()
            if (show && adView != null) target.addView(adView)
            target.visibility = if (show && adView != null) VISIBLE else GONE
        }

        @JvmStatic
        fun onClick(target: PopupADView, view: View?) = updatePopupView(target, false, null)
    }
}
