/*
 * Watches the scroll position until the bottom agreement text sits entirely inside the visible
 * area. It then enables the confirm button and detaches itself, so this runs once.
 */
package kr.co.allabex.allabex.ui.main

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import timber.log.Timber

internal class AgreeScrollListener(
    private val activity: PermissionAgreeActivity
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        val scrollView = v as ScrollView
        val textView = activity.binding!!.txtAgreeBottom
        val scrollViewBounds = Rect()
        scrollView.getDrawingRect(scrollViewBounds)
        var top = 0F
        var view : View = textView
        // Sum the offsets up to the enclosing ScrollView
        while (view !is ScrollView) {
            // Each y is relative to its parent, so the sum is the text's offset within the scroll
            // content, the same coordinates getDrawingRect reports.
            top += view.y
            view = view.parent as View
        }
        val bottom = top + textView.height
        if (scrollViewBounds.top < top && scrollViewBounds.bottom > bottom) {
            Timber.d("visible")
            activity.setupConfirmButton()
            activity.binding!!.scrollView.setOnScrollChangeListener(null)
        }
    }
}
