/*
 * Wraps R.layout.avt_cm_login_dialog, keeping its root plus a TextView and a LinearLayout found by
 * id. inflate produces the view and bind performs the lookups, so a view inflated elsewhere can be
 * wrapped by calling bind directly.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avt_cm_login_dialog (written by hand: the build has no binding generator). */
class AvtCmLoginDialogBinding private constructor(
    private val rootView: View,
    val avtCmLdBtAuthCode: android.widget.TextView,
    val avtCmLdBtKakao: android.widget.LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtCmLoginDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtCmLoginDialogBinding {
            val view = inflater.inflate(R.layout.avt_cm_login_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each findViewById takes its type argument from the matching constructor parameter, so
         * the order here must match the constructor.
         */
        @JvmStatic
        fun bind(view: View): AvtCmLoginDialogBinding = AvtCmLoginDialogBinding(
            view,
                view.findViewById(R.id.avt_cm_ld_bt_auth_code),
                view.findViewById(R.id.avt_cm_ld_bt_kakao)
        )
    }
}
