/*
 * Binds a layout that exposes no child views, so the binding holds only its root; this lets code
 * typed on ViewBinding use a blank layout through the same inflate and bind calls as the other
 * bindings.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.cb_layout_empty (written by hand: the build has no binding generator). */
class CbLayoutEmptyBinding private constructor(
    private val rootView: View,

) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CbLayoutEmptyBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CbLayoutEmptyBinding {
            val view = inflater.inflate(R.layout.cb_layout_empty, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind makes no lookups, so any view it is given becomes the root.
         */
        @JvmStatic
        fun bind(view: View): CbLayoutEmptyBinding = CbLayoutEmptyBinding(
            view,

        )
    }
}
