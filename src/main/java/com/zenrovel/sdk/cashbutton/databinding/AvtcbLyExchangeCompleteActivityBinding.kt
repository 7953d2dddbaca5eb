/*
 * Binds the exchange complete activity layout, resolving a move button text view and a
 * HeaderBaseView header by id. bind is the only path to the constructor; inflate creates the
 * layout, adds it to a parent when attachToParent is true and a parent is given, then calls bind.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_exchange_complete_activity (written by hand: the build has no binding generator). */
class AvtcbLyExchangeCompleteActivityBinding private constructor(
    private val rootView: View,
    val avtCpEcaButtonMove: android.widget.TextView,
    val avtCpEcaHeader: com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyExchangeCompleteActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyExchangeCompleteActivityBinding {
            // attachToRoot false keeps the return value as the layout root; the addView on the
            // next line does the attaching when asked.
            val view = inflater.inflate(R.layout.avtcb_ly_exchange_complete_activity, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyExchangeCompleteActivityBinding = AvtcbLyExchangeCompleteActivityBinding(
            view,
                view.findViewById(R.id.avt_cp_eca_button_move),
                view.findViewById(R.id.avt_cp_eca_header)
        )
    }
}
