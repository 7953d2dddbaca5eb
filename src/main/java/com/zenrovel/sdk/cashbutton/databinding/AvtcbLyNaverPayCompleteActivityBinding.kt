/*
 * Binds the completion screen layout, which exposes only two views: a base header and a move
 * button text. A caller either inflates and then binds, or binds an existing view, and each path
 * looks both views up by id exactly once.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_naver_pay_complete_activity (written by hand: the build has no binding generator). */
class AvtcbLyNaverPayCompleteActivityBinding private constructor(
    private val rootView: View,
    val avtCpNpcaButtonMove: android.widget.TextView,
    val avtCpNpcaHeader: com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyNaverPayCompleteActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyNaverPayCompleteActivityBinding {
            // parent is used here only to build layout params; if attachment is requested, it
            // happens on the next line through addView.
            val view = inflater.inflate(R.layout.avtcb_ly_naver_pay_complete_activity, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyNaverPayCompleteActivityBinding = AvtcbLyNaverPayCompleteActivityBinding(
            view,
                view.findViewById(R.id.avt_cp_npca_button_move),
                view.findViewById(R.id.avt_cp_npca_header)
        )
    }
}
