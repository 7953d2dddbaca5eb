/*
 * Binds R.layout.avt_cm_wrong_password_dialog: the root plus four TextViews looked up by id in
 * bind. The one-argument inflate is the three-argument one with no parent and no attach, so its
 * root comes back detached.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avt_cm_wrong_password_dialog (written by hand: the build has no binding generator). */
class AvtCmWrongPasswordDialogBinding private constructor(
    private val rootView: View,
    val avtCmWpdTvConfirm: android.widget.TextView,
    val avtCmWpdTvDescription2: android.widget.TextView,
    val avtCwpdTvSubTitle: android.widget.TextView,
    val avtCwpdTvTitle: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtCmWrongPasswordDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtCmWrongPasswordDialogBinding {
            val view = inflater.inflate(R.layout.avt_cm_wrong_password_dialog, parent, false)
            // Only a non-null parent with attachToParent true receives the view; otherwise the
            // caller must add getRoot() itself.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The argument order follows the constructor, which decides which id goes into which
         * property.
         */
        @JvmStatic
        fun bind(view: View): AvtCmWrongPasswordDialogBinding = AvtCmWrongPasswordDialogBinding(
            view,
                view.findViewById(R.id.avt_cm_wpd_tv_confirm),
                view.findViewById(R.id.avt_cm_wpd_tv_description2),
                view.findViewById(R.id.avt_cwpd_tv_sub_title),
                view.findViewById(R.id.avt_cwpd_tv_title)
        )
    }
}
