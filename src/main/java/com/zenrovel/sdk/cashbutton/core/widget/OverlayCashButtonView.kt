package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore

/** The floating button's face: the coins waiting, or the inspection mark while the service is down. */
class OverlayCashButtonView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val label = TextView(context).apply { gravity = Gravity.CENTER }

    /** Set when the host controls the button's alpha itself. */
    var useCustomAlpha: Boolean = false

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setBackgroundResource(R.drawable.avtcb_pop_bt_icon_p)
    }

    /** Fetches the coin balance again and shows it. */
    fun requestRefresh() {
        AppDataStore.Coin.synchronization { updateButtonState() }
    }

    fun updateButtonState() {
        label.text = when {
            CashButtonSetting.inspecting -> "-"
            else -> AppDataStore.Coin.balance.toString()
        }
    }
}
