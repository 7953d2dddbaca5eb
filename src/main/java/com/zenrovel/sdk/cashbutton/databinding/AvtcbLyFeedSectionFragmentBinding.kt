/*
 * Holds the feed section fragment's views: a tab strip and a ViewPager2 pager, two subtitle texts,
 * an inquiry text, and a bubble tip layout with its close icon. Both inflate overloads funnel into
 * bind, which resolves all seven views by id in one pass, so the fields are fixed once the binding
 * exists.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_feed_section_fragment (written by hand: the build has no binding generator). */
class AvtcbLyFeedSectionFragmentBinding private constructor(
    private val rootView: View,
    val avtCpCfhlFeedInquiry: android.widget.TextView,
    val avtCpCfhlIvBubbleNotifyClose: android.widget.ImageView,
    val avtCpCfhlLyBubbleTips: android.widget.LinearLayout,
    val avtCpFeedSubtitle: android.widget.TextView,
    val avtCpFeedSubtitleDescription: android.widget.TextView,
    val avtCpFeedTab: com.google.android.material.tabs.TabLayout,
    val avtCpFeedViewpager: androidx.viewpager2.widget.ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyFeedSectionFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyFeedSectionFragmentBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_feed_section_fragment, parent, false)
            // With attachToParent true and a null parent, nothing is added; the view stays
            // detached and only the binding is returned.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyFeedSectionFragmentBinding = AvtcbLyFeedSectionFragmentBinding(
            view,
                view.findViewById(R.id.avt_cp_cfhl_feed_inquiry),
                view.findViewById(R.id.avt_cp_cfhl_iv_bubble_notify_close),
                view.findViewById(R.id.avt_cp_cfhl_ly_bubble_tips),
                view.findViewById(R.id.avt_cp_feed_subtitle),
                view.findViewById(R.id.avt_cp_feed_subtitle_description),
                view.findViewById(R.id.avt_cp_feed_tab),
                view.findViewById(R.id.avt_cp_feed_viewpager)
        )
    }
}
