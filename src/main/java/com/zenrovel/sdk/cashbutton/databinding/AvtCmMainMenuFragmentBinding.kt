/*
 * Holds typed references into R.layout.avt_cm_main_menu_fragment: its root, a Material
 * AppBarLayout, two ImageViews, a LinearLayout, and two of the SDK's own views, MainMenuHeaderView
 * and AvtNetworkErrorView. The references are looked up once in bind, whichever inflate overload
 * ran.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avt_cm_main_menu_fragment (written by hand: the build has no binding generator). */
class AvtCmMainMenuFragmentBinding private constructor(
    private val rootView: View,
    val avtCmMfAppBarLayout: com.google.android.material.appbar.AppBarLayout,
    val avtCmMfHeader: com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHeaderView,
    val avtCmMfIvClose: android.widget.ImageView,
    val avtCmMfIvTitle: android.widget.ImageView,
    val avtCmNetWorkError: com.zenrovel.sdk.cashbutton.core.widget.AvtNetworkErrorView,
    val avtCmmFScrollView: android.widget.LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtCmMainMenuFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtCmMainMenuFragmentBinding {
            // Inflating against parent without attaching lets parent shape the root's layout
            // params without the view being added twice.
            val view = inflater.inflate(R.layout.avt_cm_main_menu_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            // bind runs after any add, so the lookups see the same tree either way.
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtCmMainMenuFragmentBinding = AvtCmMainMenuFragmentBinding(
            view,
                view.findViewById(R.id.avt_cm_mf_app_bar_layout),
                view.findViewById(R.id.avt_cm_mf_header),
                view.findViewById(R.id.avt_cm_mf_iv_close),
                view.findViewById(R.id.avt_cm_mf_iv_title),
                view.findViewById(R.id.avt_cm_net_work_error),
                view.findViewById(R.id.avt_cmm_fscroll_view)
        )
    }
}
