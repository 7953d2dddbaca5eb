/*
 * Binds the dashboard bubble tool tips layout, resolving a close image, left and right arrow
 * images and a message text view by id. bind does the lookups in the order of the constructor's
 * parameters, and both inflate overloads route through it after creating the view.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_dash_board_bubble_tool_tips (written by hand: the build has no binding generator). */
class AvtcbLyComponentDashBoardBubbleToolTipsBinding private constructor(
    private val rootView: View,
    val avtCpBaseIvBubbleTipsClose: android.widget.ImageView,
    val avtCpBaseIvBubbleTipsLeftArrow: android.widget.ImageView,
    val avtCpBaseIvBubbleTipsMessage: android.widget.TextView,
    val avtCpBaseIvBubbleTipsRightArrow: android.widget.ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentDashBoardBubbleToolTipsBinding = inflate(inflater, null, false)

        /**
         * Example: inflate(inflater, container, false) inflates with container's layout params,
         * leaves the view unattached and returns a binding whose getRoot is the new view; passing
         * true also calls container.addView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentDashBoardBubbleToolTipsBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_component_dash_board_bubble_tool_tips, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyComponentDashBoardBubbleToolTipsBinding = AvtcbLyComponentDashBoardBubbleToolTipsBinding(
            view,
                view.findViewById(R.id.avt_cp_base_iv_bubble_tips_close),
                view.findViewById(R.id.avt_cp_base_iv_bubble_tips_left_arrow),
                view.findViewById(R.id.avt_cp_base_iv_bubble_tips_message),
                view.findViewById(R.id.avt_cp_base_iv_bubble_tips_right_arrow)
        )
    }
}
