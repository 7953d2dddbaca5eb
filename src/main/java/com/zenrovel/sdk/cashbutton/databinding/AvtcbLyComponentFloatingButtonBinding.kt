/*
 * Binds the floating button component layout: a drop zone FrameLayout with a delete image and two
 * info texts, a drag zone wrapper, an OverlayCashButtonView and an overlay bubble tips view. The
 * bubble tips property is internal and limited to this module, while the other six are public.
 * bind resolves all seven by id, and inflate only adds view creation and optional attachment in
 * front of it.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_floating_button (written by hand: the build has no binding generator). */
class AvtcbLyComponentFloatingButtonBinding private constructor(
    private val rootView: View,
    val avtCpBaseDropZoneView: android.widget.FrameLayout,
    internal val avtCpBaseOverlayBubbletips: com.zenrovel.sdk.cashbutton.core.widget.tooltip.CashButtonOverlayBubbleTips,
    val avtCpBaseOverlayCashButtonView: com.zenrovel.sdk.cashbutton.core.widget.OverlayCashButtonView,
    val avtCpBaseWrapDragZone: android.widget.FrameLayout,
    val avtCpIvDropZoneDelete: android.widget.ImageView,
    val avtCpTvDropZoneInfo: android.widget.TextView,
    val avtCpTvDropZoneInfoDescription: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentFloatingButtonBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentFloatingButtonBinding {
            // The layout is inflated detached even when attachToParent is true; attaching comes
            // next, so bind always receives the layout's root.
            val view = inflater.inflate(R.layout.avtcb_ly_component_floating_button, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Seven lookups feed seven constructor parameters by position, so their order must match.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyComponentFloatingButtonBinding = AvtcbLyComponentFloatingButtonBinding(
            view,
                view.findViewById(R.id.avt_cp_base_drop_zone_view),
                view.findViewById(R.id.avt_cp_base_overlay_bubbletips),
                view.findViewById(R.id.avt_cp_base_overlay_cash_button_view),
                view.findViewById(R.id.avt_cp_base_wrap_drag_zone),
                view.findViewById(R.id.avt_cp_iv_drop_zone_delete),
                view.findViewById(R.id.avt_cp_tv_drop_zone_info),
                view.findViewById(R.id.avt_cp_tv_drop_zone_info_description)
        )
    }
}
