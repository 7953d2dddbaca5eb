/*
 * Inflates or wraps R.layout.avt_cm_account_not_exist_activity and keeps its root plus the one
 * TextView found by id. Both inflate paths end in bind, which does the lookup.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avt_cm_account_not_exist_activity (written by hand: the build has no binding generator). */
class AvtCmAccountNotExistActivityBinding private constructor(
    private val rootView: View,
    val avtCmAneaBtGoWebMore: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtCmAccountNotExistActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtCmAccountNotExistActivityBinding {
            // attachToParent is not passed to the inflater; parent only lends layout params, and
            // the add happens on the next line.
            val view = inflater.inflate(R.layout.avt_cm_account_not_exist_activity, parent, false)
            // A null parent skips the add and leaves the view detached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtCmAccountNotExistActivityBinding = AvtCmAccountNotExistActivityBinding(
            view,
                view.findViewById(R.id.avt_cm_anea_bt_go_web_more)
        )
    }
}
