/*
 * Binds the cash button dashboard content layout, which holds a bottom tab menu, a bubble-tips
 * view, a linear banner, a dashboard container, a contents LinearLayout and a random reward popup
 * view. Two of the six properties are internal, so only code in the same module can reach the
 * bubble tips and the dashboard container; the rest are public. bind does every lookup, and
 * inflate only creates the view first and optionally adds it to a parent.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_cashbutton_dashboard_content_view (written by hand: the build has no binding generator). */
class AvtcbLyCashbuttonDashboardContentViewBinding private constructor(
    private val rootView: View,
    val avtCpBaseBottomTabMenuView: com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView,
    internal val avtCpBaseDashboardBottomBubbletips: com.zenrovel.sdk.cashbutton.core.widget.tooltip.DashBoardBottomBubbleTips,
    val avtCpBaseLinearBanner: com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView,
    internal val avtCpBaseLyDashboardContainer: com.zenrovel.sdk.cashbutton.core.widget.dashboard.DashboardView,
    val avtCpLyDashboardContentsView: android.widget.LinearLayout,
    val avtCpRandomRewardView: com.zenrovel.sdk.cashbutton.core.widget.adboard.RandomRewardPopupView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyCashbuttonDashboardContentViewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyCashbuttonDashboardContentViewBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_cashbutton_dashboard_content_view, parent, false)
            if (attachToParent) parent?.addView(view)
            // Returns the binding for the inflated view itself. For inflate(inflater, container,
            // true), container.addView has already run, so the root sits in container and is also
            // held by the binding.
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyCashbuttonDashboardContentViewBinding = AvtcbLyCashbuttonDashboardContentViewBinding(
            view,
                view.findViewById(R.id.avt_cp_base_bottom_tab_menu_view),
                view.findViewById(R.id.avt_cp_base_dashboard_bottom_bubbletips),
                view.findViewById(R.id.avt_cp_base_linear_banner),
                view.findViewById(R.id.avt_cp_base_ly_dashboard_container),
                view.findViewById(R.id.avt_cp_ly_dashboard_contents_view),
                view.findViewById(R.id.avt_cp_random_reward_view)
        )
    }
}
