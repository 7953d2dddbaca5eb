/*
 * Binds the poppop box button component layout, resolving a button frame and a quantity text view
 * by id. Instances are built only through bind, which inflate calls after creating and optionally
 * attaching the view.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_poppop_box_button (written by hand: the build has no binding generator). */
class AvtcbLyComponentPoppopBoxButtonBinding private constructor(
    private val rootView: View,
    val avtCpCpbblPopPopBoxButtonFrame: android.widget.FrameLayout,
    val avtCpCpbblPopPopBoxQuantity: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentPoppopBoxButtonBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentPoppopBoxButtonBinding {
            // With a null parent, as the one-argument inflate passes, the inflater has no parent
            // to build layout params from, so the root's XML layout_ attributes are dropped.
            val view = inflater.inflate(R.layout.avtcb_ly_component_poppop_box_button, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyComponentPoppopBoxButtonBinding = AvtcbLyComponentPoppopBoxButtonBinding(
            view,
                view.findViewById(R.id.avt_cp_cpbbl_pop_pop_box_button_frame),
                view.findViewById(R.id.avt_cp_cpbbl_pop_pop_box_quantity)
        )
    }
}
