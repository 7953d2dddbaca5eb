/*
 * Binds one banking product list row: an icon, a cash text, the TvWon text and the wrapping
 * layout. bind only needs a view whose subtree holds these ids, which lets it wrap a row that
 * something else has already inflated.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_list_row_banking_product (written by hand: the build has no binding generator). */
class AvtcbLyListRowBankingProductBinding private constructor(
    private val rootView: View,
    val avtCpLrbplIvIcon: android.widget.ImageView,
    val avtCpLrbplTvCash: android.widget.TextView,
    val avtCpLrbplTvWon: android.widget.TextView,
    val avtCpLrbplWrapContent: android.widget.LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyListRowBankingProductBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyListRowBankingProductBinding {
            // Passing the list as parent with attachToParent false gives the row that list's
            // layout params, while leaving the adding of the row to the list itself.
            val view = inflater.inflate(R.layout.avtcb_ly_list_row_banking_product, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyListRowBankingProductBinding = AvtcbLyListRowBankingProductBinding(
            view,
                view.findViewById(R.id.avt_cp_lrbpl_iv_icon),
                view.findViewById(R.id.avt_cp_lrbpl_tv_cash),
                view.findViewById(R.id.avt_cp_lrbpl_tv_won),
                view.findViewById(R.id.avt_cp_lrbpl_wrap_content)
        )
    }
}
