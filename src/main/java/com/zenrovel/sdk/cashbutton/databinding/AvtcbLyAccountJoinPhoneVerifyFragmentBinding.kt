/*
 * Binds R.layout.avtcb_ly_account_join_phone_verify_fragment, keeping the root plus a TextView, an
 * EditText, an ImageView and a plain View found by id. Inflation and lookup are split: inflate
 * builds the tree and may attach it, then bind collects the references.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_account_join_phone_verify_fragment (written by hand: the build has no binding generator). */
class AvtcbLyAccountJoinPhoneVerifyFragmentBinding private constructor(
    private val rootView: View,
    val avtCpAjpvfButtonNext: android.widget.TextView,
    val avtCpAjpvfEtPhoneNumber: android.widget.EditText,
    val avtCpAjpvfIvActionBack: android.widget.ImageView,
    val avtCpAjpvfLineVerify: android.view.View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyAccountJoinPhoneVerifyFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyAccountJoinPhoneVerifyFragmentBinding {
            // Inflating with attach set to false returns the inflated root itself, which bind
            // needs; attaching inside the inflater would return parent instead.
            val view = inflater.inflate(R.layout.avtcb_ly_account_join_phone_verify_fragment, parent, false)
            // attachToParent with a null parent is ignored without error.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The plain View type accepts whatever view class carries that id.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyAccountJoinPhoneVerifyFragmentBinding = AvtcbLyAccountJoinPhoneVerifyFragmentBinding(
            view,
                view.findViewById(R.id.avt_cp_ajpvf_button_next),
                view.findViewById(R.id.avt_cp_ajpvf_et_phone_number),
                view.findViewById(R.id.avt_cp_ajpvf_iv_action_back),
                view.findViewById(R.id.avt_cp_ajpvf_line_verify)
        )
    }
}
