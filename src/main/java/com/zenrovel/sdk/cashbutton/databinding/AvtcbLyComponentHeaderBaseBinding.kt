/*
 * Binds the base header component layout, which holds a close image, a title text view, and a
 * balance group made of a LinearLayout, an icon, a text view and a dot View. bind performs the six
 * lookups from the root it is given; the inflate overloads create that root first, optionally add
 * it to a parent, then call bind.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_header_base (written by hand: the build has no binding generator). */
class AvtcbLyComponentHeaderBaseBinding private constructor(
    private val rootView: View,
    val avtCpChblIvHeaderBalanceIcon: android.widget.ImageView,
    val avtCpChblIvHeaderClose: android.widget.ImageView,
    val avtCpChblLyBalance: android.widget.LinearLayout,
    val avtCpChblTvHeaderBalance: android.widget.TextView,
    val avtCpChblTvHeaderTitle: android.widget.TextView,
    val avtCpChblVwHeaderBalanceDot: android.view.View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentHeaderBaseBinding = inflate(inflater, null, false)

        /**
         * Example: inflate(inflater, null, true) inflates without layout params, skips addView
         * because parent is null, and returns an unattached binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentHeaderBaseBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_component_header_base, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyComponentHeaderBaseBinding = AvtcbLyComponentHeaderBaseBinding(
            view,
                view.findViewById(R.id.avt_cp_chbl_iv_header_balance_icon),
                view.findViewById(R.id.avt_cp_chbl_iv_header_close),
                view.findViewById(R.id.avt_cp_chbl_ly_balance),
                view.findViewById(R.id.avt_cp_chbl_tv_header_balance),
                view.findViewById(R.id.avt_cp_chbl_tv_header_title),
                view.findViewById(R.id.avt_cp_chbl_vw_header_balance_dot)
        )
    }
}
