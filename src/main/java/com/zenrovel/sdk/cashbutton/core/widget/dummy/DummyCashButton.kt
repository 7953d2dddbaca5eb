/*
 * Placeholder view that shows the configured maximum refresh cash amount next to a coin icon.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dummy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.extension.setFillPointIcon
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyDummyCashbuttonBinding

internal class DummyCashButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        const val NAME = "CashButtonView"
    }

    /**
     * Inflated into this layout with attachToRoot set; the first access, in init, adds the
     * children at construction.
     */
    private val vb: AvtcbLyDummyCashbuttonBinding by lazy {
        AvtcbLyDummyCashbuttonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // The number is rendered as plain text, so a maximumCash of 500 shows "500".
        vb.dummyButtonText.text = "${AppConstants.Setting.App.buttonRefresh.maximumCash}"
        vb.dummyButtonCoin.setFillPointIcon(R.color.avt_theme_FFFFFF, R.color.avt_theme_0091EA, 1.2f)
    }
}
