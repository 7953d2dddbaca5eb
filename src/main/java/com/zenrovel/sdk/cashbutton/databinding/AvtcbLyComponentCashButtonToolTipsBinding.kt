/*
 * Binds the cash button tool tips layout, resolving a close image, a message text view, the bubble
 * LinearLayout and a pointer image by id. All of this happens in bind; inflate only creates the
 * view tree and, if asked, adds it to a parent before handing it to bind.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_cash_button_tool_tips (written by hand: the build has no binding generator). */
class AvtcbLyComponentCashButtonToolTipsBinding private constructor(
    private val rootView: View,
    val avtCpBaseIvBubbleTipsClose: android.widget.ImageView,
    val avtCpBaseIvBubbleTipsMessage: android.widget.TextView,
    val avtCpBaseLyBubbleTips: android.widget.LinearLayout,
    val avtCpBaseTooltipsPointer: android.widget.ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentCashButtonToolTipsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentCashButtonToolTipsBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_component_cash_button_tool_tips, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * findViewById searches the given view and all its descendants, so bind works on any view
         * whose subtree holds these ids, not only on the layout's root.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyComponentCashButtonToolTipsBinding = AvtcbLyComponentCashButtonToolTipsBinding(
            view,
                view.findViewById(R.id.avt_cp_base_iv_bubble_tips_close),
                view.findViewById(R.id.avt_cp_base_iv_bubble_tips_message),
                view.findViewById(R.id.avt_cp_base_ly_bubble_tips),
                view.findViewById(R.id.avt_cp_base_tooltips_pointer)
        )
    }
}
