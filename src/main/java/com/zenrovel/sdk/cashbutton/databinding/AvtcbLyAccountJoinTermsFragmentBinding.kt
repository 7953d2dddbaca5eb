/*
 * Wraps R.layout.avtcb_ly_account_join_terms_fragment, keeping its root plus three CheckBoxes and
 * three TextViews found by id. Callers either use one of the two inflate overloads, which differ
 * only in how they handle parent, or call bind on a tree they already have. In every case bind
 * does the lookups once.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_account_join_terms_fragment (written by hand: the build has no binding generator). */
class AvtcbLyAccountJoinTermsFragmentBinding private constructor(
    private val rootView: View,
    val avtCpAjtfButtonNext: android.widget.TextView,
    val avtCpAjtfCbTermsAgreePrivacy: android.widget.CheckBox,
    val avtCpAjtfCbTermsAgreeService: android.widget.CheckBox,
    val avtCpAjtfCbTermsCheckAll: android.widget.CheckBox,
    val avtCpAjtfTvTermAgreePrivacy: android.widget.TextView,
    val avtCpAjtfTvTermAgreeService: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With no parent, the root's layout_ attributes are not turned into layout params.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyAccountJoinTermsFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyAccountJoinTermsFragmentBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_account_join_terms_fragment, parent, false)
            // The inflated root is added to parent only when asked; otherwise parent is left
            // untouched.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The arguments follow constructor order, pairing each id with its property.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyAccountJoinTermsFragmentBinding = AvtcbLyAccountJoinTermsFragmentBinding(
            view,
                view.findViewById(R.id.avt_cp_ajtf_button_next),
                view.findViewById(R.id.avt_cp_ajtf_cb_terms_agree_privacy),
                view.findViewById(R.id.avt_cp_ajtf_cb_terms_agree_service),
                view.findViewById(R.id.avt_cp_ajtf_cb_terms_check_all),
                view.findViewById(R.id.avt_cp_ajtf_tv_term_agree_privacy),
                view.findViewById(R.id.avt_cp_ajtf_tv_term_agree_service)
        )
    }
}
