/*
 * Binds the dummy cash button layout, resolving a coin image and a text view by id in bind. Both
 * inflate overloads create the view, optionally add it to a parent, and then call bind.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_dummy_cashbutton (written by hand: the build has no binding generator). */
class AvtcbLyDummyCashbuttonBinding private constructor(
    private val rootView: View,
    val dummyButtonCoin: android.widget.ImageView,
    val dummyButtonText: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Shortcut for inflate(inflater, null, false): no parent and no attaching.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyDummyCashbuttonBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyDummyCashbuttonBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_dummy_cashbutton, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The two lookups follow the constructor order, dummyButtonCoin then dummyButtonText.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyDummyCashbuttonBinding = AvtcbLyDummyCashbuttonBinding(
            view,
                view.findViewById(R.id.dummy_button_coin),
                view.findViewById(R.id.dummy_button_text)
        )
    }
}
