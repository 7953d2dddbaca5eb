/*
 * Wraps R.layout.avt_sp_component_winner_display, exposing its root through getRoot and two
 * TextViews found by id in bind. Both inflate overloads create the view and pass it to bind, which
 * can also be used alone on a view inflated elsewhere.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avt_sp_component_winner_display (written by hand: the build has no binding generator). */
class AvtSpComponentWinnerDisplayBinding private constructor(
    private val rootView: View,
    val avtSuptLrwdlTvDatetime: android.widget.TextView,
    val avtSuptLrwdlTvTitle: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtSpComponentWinnerDisplayBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtSpComponentWinnerDisplayBinding {
            val view = inflater.inflate(R.layout.avt_sp_component_winner_display, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each findViewById searches the subtree under view for its id.
         */
        @JvmStatic
        fun bind(view: View): AvtSpComponentWinnerDisplayBinding = AvtSpComponentWinnerDisplayBinding(
            view,
                view.findViewById(R.id.avt_supt_lrwdl_tv_datetime),
                view.findViewById(R.id.avt_supt_lrwdl_tv_title)
        )
    }
}
