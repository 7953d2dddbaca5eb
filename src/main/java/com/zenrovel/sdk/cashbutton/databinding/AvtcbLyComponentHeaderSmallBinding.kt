/*
 * Binds the small header component layout: a back arrow image, a title text, and a balance icon,
 * text and dot View. bind resolves the five by id from the given root, and both inflate overloads
 * end in bind, so bindings from either path are built the same way.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_header_small (written by hand: the build has no binding generator). */
class AvtcbLyComponentHeaderSmallBinding private constructor(
    private val rootView: View,
    val avtCpChslIvArrowBack: android.widget.ImageView,
    val avtCpChslIvHeaderBalanceIcon: android.widget.ImageView,
    val avtCpChslTvHeaderBalance: android.widget.TextView,
    val avtCpChslTvHeaderTitle: android.widget.TextView,
    val avtCpChslVwHeaderBalanceDot: android.view.View,
) : ViewBinding {
    /**
     * Returns the same view that bind searched.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentHeaderSmallBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentHeaderSmallBinding {
            // attachToRoot is false here regardless of attachToParent, so that getRoot is the
            // layout root rather than the parent.
            val view = inflater.inflate(R.layout.avtcb_ly_component_header_small, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyComponentHeaderSmallBinding = AvtcbLyComponentHeaderSmallBinding(
            view,
                view.findViewById(R.id.avt_cp_chsl_iv_arrow_back),
                view.findViewById(R.id.avt_cp_chsl_iv_header_balance_icon),
                view.findViewById(R.id.avt_cp_chsl_tv_header_balance),
                view.findViewById(R.id.avt_cp_chsl_tv_header_title),
                view.findViewById(R.id.avt_cp_chsl_vw_header_balance_dot)
        )
    }
}
