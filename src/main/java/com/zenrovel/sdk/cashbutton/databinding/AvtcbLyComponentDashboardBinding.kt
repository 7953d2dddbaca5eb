/*
 * Binds the dashboard component layout, exposing a content LinearLayout and a ProgressBar that
 * bind resolves by id; the inflate overloads create the view and then call bind.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_dashboard (written by hand: the build has no binding generator). */
class AvtcbLyComponentDashboardBinding private constructor(
    private val rootView: View,
    val dashboardContent: android.widget.LinearLayout,
    val dashboardProgressbar: android.widget.ProgressBar,
) : ViewBinding {
    /**
     * getRoot hands back the view bind received, whether freshly inflated or supplied by the
     * caller.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentDashboardBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentDashboardBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_component_dashboard, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The two lookups must stay in the order dashboardContent, then dashboardProgressbar, to
         * match the constructor.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyComponentDashboardBinding = AvtcbLyComponentDashboardBinding(
            view,
                view.findViewById(R.id.dashboard_content),
                view.findViewById(R.id.dashboard_progressbar)
        )
    }
}
