/*
 * Binds the roulette screen's fourteen views: header and linear banner; the wheel image over its
 * background and pin; the play layout and text; the ticket count and needed-count texts; a result
 * container with its text and close text; and the winner RecyclerView with a text for an empty
 * list. Construction funnels through bind, which fills every field from a single root, so the
 * constructor parameters and the lookups must stay in the same order for each view to land in its
 * own field.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_roulette_view_activity (written by hand: the build has no binding generator). */
class AvtcbLyRouletteViewActivityBinding private constructor(
    private val rootView: View,
    val avtCpFmfLinearBannerView: com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView,
    val avtCpRvaHeader: com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView,
    val avtCpRvaIvRoulette: android.widget.ImageView,
    val avtCpRvaIvRouletteBackground: android.widget.ImageView,
    val avtCpRvaIvRouletteBackgroundPin: android.widget.ImageView,
    val avtCpRvaIvRouletteResultText: android.widget.TextView,
    val avtCpRvaLyRoulettePlay: android.widget.LinearLayout,
    val avtCpRvaLyRouletteResultContainer: android.widget.LinearLayout,
    val avtCpRvaRcvWinnerList: androidx.recyclerview.widget.RecyclerView,
    val avtCpRvaTvCashTicketCount: android.widget.TextView,
    val avtCpRvaTvCashTicketNeedCount: android.widget.TextView,
    val avtCpRvaTvRoulettePlay: android.widget.TextView,
    val avtCpRvaTvRouletteResultClose: android.widget.TextView,
    val avtCpRvaTvWinnerListNull: android.widget.TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyRouletteViewActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyRouletteViewActivityBinding {
            // Inflating against parent without attaching lets the root's layout_width and
            // layout_height take effect before the optional addView.
            val view = inflater.inflate(R.layout.avtcb_ly_roulette_view_activity, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The banner's id has the avt_cp_fmf_ prefix, unlike the avt_cp_rva_ ids around it; the
         * layout must define it under exactly that name for this lookup to find it.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyRouletteViewActivityBinding = AvtcbLyRouletteViewActivityBinding(
            view,
                view.findViewById(R.id.avt_cp_fmf_linear_banner_view),
                view.findViewById(R.id.avt_cp_rva_header),
                view.findViewById(R.id.avt_cp_rva_iv_roulette),
                view.findViewById(R.id.avt_cp_rva_iv_roulette_background),
                view.findViewById(R.id.avt_cp_rva_iv_roulette_background_pin),
                view.findViewById(R.id.avt_cp_rva_iv_roulette_result_text),
                view.findViewById(R.id.avt_cp_rva_ly_roulette_play),
                view.findViewById(R.id.avt_cp_rva_ly_roulette_result_container),
                view.findViewById(R.id.avt_cp_rva_rcv_winner_list),
                view.findViewById(R.id.avt_cp_rva_tv_cash_ticket_count),
                view.findViewById(R.id.avt_cp_rva_tv_cash_ticket_need_count),
                view.findViewById(R.id.avt_cp_rva_tv_roulette_play),
                view.findViewById(R.id.avt_cp_rva_tv_roulette_result_close),
                view.findViewById(R.id.avt_cp_rva_tv_winner_list_null)
        )
    }
}
