/*
 * Wraps the feed list fragment layout so code reaches its one ComplexListView through a field
 * instead of a lookup; every entry point ends in bind, which finds that view once by id.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_feed_list_fragment (written by hand: the build has no binding generator). */
class AvtcbLyFeedListFragmentBinding private constructor(
    private val rootView: View,
    val avtCpFeedList: com.zenrovel.sdk.cashbutton.core.widget.ComplexListView,
) : ViewBinding {
    /**
     * Returns the inflated layout root, never the parent it may have been added to.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyFeedListFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyFeedListFragmentBinding {
            // Inflated with attachToRoot false even when a parent is given, so the parent only
            // supplies layout params and the call returns the layout's own root rather than the
            // parent.
            val view = inflater.inflate(R.layout.avtcb_ly_feed_list_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AvtcbLyFeedListFragmentBinding = AvtcbLyFeedListFragmentBinding(
            view,
                view.findViewById(R.id.avt_cp_feed_list)
        )
    }
}
