/*
 * Binds the channel talk web view activity layout, exposing its one WebView as a typed property
 * resolved in bind. Both inflate overloads create the view and then defer to bind.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_channel_talk_web_view_activity (written by hand: the build has no binding generator). */
class AvtcbLyChannelTalkWebViewActivityBinding private constructor(
    private val rootView: View,
    val avtCpCtwvaWebView: android.webkit.WebView,
) : ViewBinding {
    /**
     * Returns the view given to bind, which after inflate is the layout's root and not the parent
     * it may have been added to.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyChannelTalkWebViewActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyChannelTalkWebViewActivityBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_channel_talk_web_view_activity, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyChannelTalkWebViewActivityBinding = AvtcbLyChannelTalkWebViewActivityBinding(
            view,
                view.findViewById(R.id.avt_cp_ctwva_web_view)
        )
    }
}
