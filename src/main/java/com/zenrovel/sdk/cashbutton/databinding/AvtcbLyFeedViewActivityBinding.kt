/*
 * Binds the feed viewer screen: a small header, a linear banner, a progress loader, a scroll-aware
 * web view and a text that opens an outside browser. Callers either inflate through one of the two
 * overloads or call bind on a view inflated elsewhere, and both routes make the same five lookups.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_feed_view_activity (written by hand: the build has no binding generator). */
class AvtcbLyFeedViewActivityBinding private constructor(
    private val rootView: View,
    val avtCpFvaHeader: com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView,
    val avtCpFvaLinearBanner: com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView,
    val avtCpFvaProgressLoader: android.widget.ProgressBar,
    val avtCpFvaWebview: com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView,
    val openOutBrowser: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With no parent, the layout_ attributes of the XML root have nothing to build layout
         * params from and are dropped, so whichever container later holds the view decides the
         * root's size.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyFeedViewActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyFeedViewActivityBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_feed_view_activity, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyFeedViewActivityBinding = AvtcbLyFeedViewActivityBinding(
            view,
                view.findViewById(R.id.avt_cp_fva_header),
                view.findViewById(R.id.avt_cp_fva_linear_banner),
                view.findViewById(R.id.avt_cp_fva_progress_loader),
                view.findViewById(R.id.avt_cp_fva_webview),
                view.findViewById(R.id.open_out_browser)
        )
    }
}
