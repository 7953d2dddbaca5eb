/*
 * Binds the banking main activity layout: a ComplexListView item list, a HeaderSmallView header,
 * and the inspect popup container with its text and close views. bind resolves all five by id from
 * the given root, and inflate reaches the same bind after creating the view, so the two paths
 * yield identical bindings.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_banking_main_activity (written by hand: the build has no binding generator). */
class AvtcbLyBankingMainActivityBinding private constructor(
    private val rootView: View,
    val avtCpBmaBankingItemList: com.zenrovel.sdk.cashbutton.core.widget.ComplexListView,
    val avtCpBmaHeader: com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView,
    val avtCpBmaIvInspectText: android.widget.TextView,
    val avtCpBmaLyInspectPopupContainer: android.widget.LinearLayout,
    val avtCpBmaTvInspectClose: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, so the root's layout_ attributes from the
         * XML are not applied; a caller that needs them uses the three-argument overload.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyBankingMainActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyBankingMainActivityBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_banking_main_activity, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyBankingMainActivityBinding = AvtcbLyBankingMainActivityBinding(
            view,
                view.findViewById(R.id.avt_cp_bma_banking_item_list),
                view.findViewById(R.id.avt_cp_bma_header),
                view.findViewById(R.id.avt_cp_bma_iv_inspect_text),
                view.findViewById(R.id.avt_cp_bma_ly_inspect_popup_container),
                view.findViewById(R.id.avt_cp_bma_tv_inspect_close)
        )
    }
}
