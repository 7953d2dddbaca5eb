/*
 * Inflates the account-register fragment layout and resolves five of its child views by id into
 * typed properties, all inside bind. Both inflate overloads end in bind, so the lookups run once
 * per binding.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_account_register_fragment (written by hand: the build has no binding generator). */
class AvtcbLyAccountRegisterFragmentBinding private constructor(
    private val rootView: View,
    val avtCpArfButtonJoin: android.widget.TextView,
    val avtCpArfButtonRecovery: android.widget.TextView,
    val avtCpArfIvActionClose: android.widget.ImageView,
    val avtCpArfTvActionClose: android.widget.TextView,
    val avtCpArfTvRecovery: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyAccountRegisterFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyAccountRegisterFragmentBinding {
            // attachToRoot is passed as false so that inflate returns the layout's own root rather
            // than the parent, while the parent still supplies layout params for the root's
            // layout_ attributes.
            val view = inflater.inflate(R.layout.avtcb_ly_account_register_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The lookups are passed by position, so their order must match the constructor's
         * parameter order; reordering one without the other hands a view to the wrong property.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyAccountRegisterFragmentBinding = AvtcbLyAccountRegisterFragmentBinding(
            view,
                view.findViewById(R.id.avt_cp_arf_button_join),
                view.findViewById(R.id.avt_cp_arf_button_recovery),
                view.findViewById(R.id.avt_cp_arf_iv_action_close),
                view.findViewById(R.id.avt_cp_arf_tv_action_close),
                view.findViewById(R.id.avt_cp_arf_tv_recovery)
        )
    }
}
