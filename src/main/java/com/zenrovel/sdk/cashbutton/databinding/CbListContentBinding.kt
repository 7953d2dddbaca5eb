/*
 * Binds the list content layout, whose only exposed child is the RecyclerView cb_list; inflate
 * creates the layout and bind fetches that list by id.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.cb_list_content (written by hand: the build has no binding generator). */
class CbListContentBinding private constructor(
    private val rootView: View,
    val cbList: androidx.recyclerview.widget.RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CbListContentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CbListContentBinding {
            val view = inflater.inflate(R.layout.cb_list_content, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * findViewById also checks the view itself, so bind can wrap a root that is the
         * RecyclerView cb_list.
         */
        @JvmStatic
        fun bind(view: View): CbListContentBinding = CbListContentBinding(view, view.findViewById(R.id.cb_list))
    }
}
