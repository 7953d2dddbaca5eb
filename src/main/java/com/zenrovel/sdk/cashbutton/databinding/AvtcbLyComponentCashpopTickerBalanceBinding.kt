/*
 * Binds the cashpop ticker balance layout: a balance icon, the balance LinearLayout, the balance
 * text view and a dot View. bind resolves the four by id, and the private constructor keeps bind
 * the only way to build an instance, whether it is called directly or through either inflate
 * overload.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_cashpop_ticker_balance (written by hand: the build has no binding generator). */
class AvtcbLyComponentCashpopTickerBalanceBinding private constructor(
    private val rootView: View,
    val avtCpCctblCashpopIvToolbarBalanceIcon: android.widget.ImageView,
    val avtCpCctblCashpopLyToolbarBalance: android.widget.LinearLayout,
    val avtCpCctblCashpopTvToolbarBalance: android.widget.TextView,
    val avtCpCctblCashpopVwBalanceDot: android.view.View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * The factories live in the companion because the constructor is private; each one returns a
     * new binding with its own lookups.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentCashpopTickerBalanceBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentCashpopTickerBalanceBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_component_cashpop_ticker_balance, parent, false)
            // addView runs after inflation with attachToRoot false, so the parent receives the
            // view itself and the method can still return the layout root rather than the parent.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyComponentCashpopTickerBalanceBinding = AvtcbLyComponentCashpopTickerBalanceBinding(
            view,
                view.findViewById(R.id.avt_cp_cctbl_cashpop_iv_toolbar_balance_icon),
                view.findViewById(R.id.avt_cp_cctbl_cashpop_ly_toolbar_balance),
                view.findViewById(R.id.avt_cp_cctbl_cashpop_tv_toolbar_balance),
                view.findViewById(R.id.avt_cp_cctbl_cashpop_vw_balance_dot)
        )
    }
}
