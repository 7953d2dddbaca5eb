package com.zenrovel.sdk.cashbutton.core.widget.dummy

import android.app.Activity
import android.graphics.PointF
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/**
 * Placeholder button shown before the channeling user agreed to share their profile; a tap asks
 * for consent. Only one is shown at a time.
 */
class DummyCashButtonContainer private constructor(activity: Activity, private val action: IDummyCashButtonAction) : FrameLayout(activity) {

    interface IDummyCashButtonAction {
        fun onClicked(dummyContainer: DummyCashButtonContainer)
    }

    companion object {
        private var current: WeakReference<DummyCashButtonContainer>? = null

        fun create(activity: Activity, action: IDummyCashButtonAction): DummyCashButtonContainer {
            release()
            return DummyCashButtonContainer(activity, action).also { container ->
                activity.findViewById<ViewGroup>(android.R.id.content)
                    ?.addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
                current = WeakReference(container)
            }
        }

        fun release() {
            current?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
            current = null
        }
    }

    init {
        addView(DummyCashButton(activity))
        setOnClickListener { action.onClicked(this) }
    }

    /** Hands the placeholder's position to callback and removes it, so the real button can take its place. */
    fun getCashButtonPosition(callback: (PointF) -> Unit) {
        val position = PointF(x, y)
        release()
        callback(position)
    }
}
