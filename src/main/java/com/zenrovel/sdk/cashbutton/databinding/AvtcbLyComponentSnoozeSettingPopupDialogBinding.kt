/*
 * Binds the snooze setting popup dialog layout: a SwitchCompat, a close image, and four text views
 * for title, subtitle, switch title and description. bind resolves all six by id from the given
 * root, and the inflate overloads inflate the layout, attach it to a parent only if asked, and
 * then call bind.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_snooze_setting_popup_dialog (written by hand: the build has no binding generator). */
class AvtcbLyComponentSnoozeSettingPopupDialogBinding private constructor(
    private val rootView: View,
    val avtCpAlcsspdCashButtonSwitch: androidx.appcompat.widget.SwitchCompat,
    val avtCpAlcsspdClose: android.widget.ImageView,
    val avtCpAlcsspdTvDescription: android.widget.TextView,
    val avtCpAlcsspdTvSubTitle: android.widget.TextView,
    val avtCpAlcsspdTvSwitchTitle: android.widget.TextView,
    val avtCpAlcsspdTvTitle: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentSnoozeSettingPopupDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentSnoozeSettingPopupDialogBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_component_snooze_setting_popup_dialog, parent, false)
            // When attachToParent is false, the caller is responsible for adding the root to a
            // container; nothing here adds it later.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each findViewById infers its view type from the matching constructor parameter; for
         * example, the first lookup is typed SwitchCompat.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyComponentSnoozeSettingPopupDialogBinding = AvtcbLyComponentSnoozeSettingPopupDialogBinding(
            view,
                view.findViewById(R.id.avt_cp_alcsspd_cash_button_switch),
                view.findViewById(R.id.avt_cp_alcsspd_close),
                view.findViewById(R.id.avt_cp_alcsspd_tv_description),
                view.findViewById(R.id.avt_cp_alcsspd_tv_sub_title),
                view.findViewById(R.id.avt_cp_alcsspd_tv_switch_title),
                view.findViewById(R.id.avt_cp_alcsspd_tv_title)
        )
    }
}
