/*
 * Binds R.layout.avtcb_ly_account_join_gender_fragment: the root plus nine views found by id,
 * namely four TextViews, three ImageViews and two LinearLayouts. The three-argument inflate builds
 * the tree, adds it to parent only on request, then passes it to bind; the one-argument form
 * passes no parent. Every lookup happens in bind, so adding a view to this binding means adding a
 * constructor parameter and a lookup at the same position.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_account_join_gender_fragment (written by hand: the build has no binding generator). */
class AvtcbLyAccountJoinGenderFragmentBinding private constructor(
    private val rootView: View,
    val avtCpAjgfButtonNext: android.widget.TextView,
    val avtCpAjgfIvActionBack: android.widget.ImageView,
    val avtCpAjgfIvGenderFemale: android.widget.ImageView,
    val avtCpAjgfIvGenderMale: android.widget.ImageView,
    val avtCpAjgfLyGenderFemale: android.widget.LinearLayout,
    val avtCpAjgfLyGenderMale: android.widget.LinearLayout,
    val avtCpAjgfTvGenderFemale: android.widget.TextView,
    val avtCpAjgfTvGenderMale: android.widget.TextView,
    val avtCpAjgfTvGenderTitle: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyAccountJoinGenderFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyAccountJoinGenderFragmentBinding {
            // When parent is given, it supplies layout params. Attaching is left to the next line
            // so the inflater returns the layout's root rather than parent.
            val view = inflater.inflate(R.layout.avtcb_ly_account_join_gender_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Lookups run in constructor order, pairing each id with the property at the same
         * position.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyAccountJoinGenderFragmentBinding = AvtcbLyAccountJoinGenderFragmentBinding(
            view,
                view.findViewById(R.id.avt_cp_ajgf_button_next),
                view.findViewById(R.id.avt_cp_ajgf_iv_action_back),
                view.findViewById(R.id.avt_cp_ajgf_iv_gender_female),
                view.findViewById(R.id.avt_cp_ajgf_iv_gender_male),
                view.findViewById(R.id.avt_cp_ajgf_ly_gender_female),
                view.findViewById(R.id.avt_cp_ajgf_ly_gender_male),
                view.findViewById(R.id.avt_cp_ajgf_tv_gender_female),
                view.findViewById(R.id.avt_cp_ajgf_tv_gender_male),
                view.findViewById(R.id.avt_cp_ajgf_tv_gender_title)
        )
    }
}
