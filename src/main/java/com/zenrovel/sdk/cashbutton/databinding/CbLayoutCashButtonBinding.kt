/*
 * Binds the cash button layout used by CashButtonLayout: a mediation banner, a popup ad view, a
 * background action layer, the coin count text, and the image that flies during the coin
 * animation. CashButtonLayout reads cbCashButtonCoin and cbCashButtonFlyCoin to build its
 * CoinFlyAnimator, and hides the action layer when it resets.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.cb_layout_cash_button (written by hand: the build has no binding generator). */
class CbLayoutCashButtonBinding private constructor(
    private val rootView: View,
    val avtCpBaseMediationBanner: com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView,
    val avtCpBasePopupAdsView: com.zenrovel.sdk.cashbutton.core.widget.popup.PopupADView,
    val avtCpBaseViewBackgroundActionLayer: android.view.View,
    val cbCashButtonCoin: android.widget.TextView,
    val cbCashButtonFlyCoin: android.widget.ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CbLayoutCashButtonBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CbLayoutCashButtonBinding {
            // The returned view is the layout root; when attachToParent is true, it is added using
            // the layout params that inflate built from parent.
            val view = inflater.inflate(R.layout.cb_layout_cash_button, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): CbLayoutCashButtonBinding = CbLayoutCashButtonBinding(
            view,
                view.findViewById(R.id.avt_cp_base_mediation_banner),
                view.findViewById(R.id.avt_cp_base_popup_ads_view),
                view.findViewById(R.id.avt_cp_base_view_background_action_layer),
                view.findViewById(R.id.cb_cash_button_coin),
                view.findViewById(R.id.cb_cash_button_fly_coin)
        )
    }
}
