/*
 * Gives typed access to the root of R.layout.avt_cm_login_auth_code_dialog and four of its views:
 * two TextViews, a Material TextInputEditText and a Material TextInputLayout. Either inflate path
 * ends in bind, which does every lookup once, so holders keep these references instead of
 * searching again.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avt_cm_login_auth_code_dialog (written by hand: the build has no binding generator). */
class AvtCmLoginAuthCodeDialogBinding private constructor(
    private val rootView: View,
    val avtCmLacdBtConfirm: android.widget.TextView,
    val avtCmLacdTiCode: com.google.android.material.textfield.TextInputEditText,
    val avtCmLacdTilyCode: com.google.android.material.textfield.TextInputLayout,
    val avtCmLacdTvHelp: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With a null parent, the root's own layout_ attributes have no parent to build layout
         * params from.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtCmLoginAuthCodeDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtCmLoginAuthCodeDialogBinding {
            val view = inflater.inflate(R.layout.avt_cm_login_auth_code_dialog, parent, false)
            // The add happens here because the inflater was told not to attach.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtCmLoginAuthCodeDialogBinding = AvtCmLoginAuthCodeDialogBinding(
            view,
                view.findViewById(R.id.avt_cm_lacd_bt_confirm),
                view.findViewById(R.id.avt_cm_lacd_ti_code),
                view.findViewById(R.id.avt_cm_lacd_tily_code),
                view.findViewById(R.id.avt_cm_lacd_tv_help)
        )
    }
}
