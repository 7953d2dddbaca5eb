/*
 * Binds the complex list view component layout, which holds a retry text button, empty, error and
 * loading FrameLayouts, and an inner RecyclerView. bind looks up all five by id, and both inflate
 * overloads build the view tree first and then call bind, so adding a view means editing the
 * constructor and bind together.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_component_complex_list_view (written by hand: the build has no binding generator). */
class AvtcbLyComponentComplexListViewBinding private constructor(
    private val rootView: View,
    val avtCpCrwvlButtonRetry: android.widget.TextView,
    val avtCpCrwvlInnerEmpty: android.widget.FrameLayout,
    val avtCpCrwvlInnerError: android.widget.FrameLayout,
    val avtCpCrwvlInnerList: androidx.recyclerview.widget.RecyclerView,
    val avtCpCrwvlInnerLoading: android.widget.FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyComponentComplexListViewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyComponentComplexListViewBinding {
            // Passing parent as root while attachToRoot is false lets the inflater build layout
            // params from the parent without adding the view yet. With parent null, as the
            // one-argument overload passes, no layout params are built.
            val view = inflater.inflate(R.layout.avtcb_ly_component_complex_list_view, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyComponentComplexListViewBinding = AvtcbLyComponentComplexListViewBinding(
            view,
                view.findViewById(R.id.avt_cp_crwvl_button_retry),
                view.findViewById(R.id.avt_cp_crwvl_inner_empty),
                view.findViewById(R.id.avt_cp_crwvl_inner_error),
                view.findViewById(R.id.avt_cp_crwvl_inner_list),
                view.findViewById(R.id.avt_cp_crwvl_inner_loading)
        )
    }
}
