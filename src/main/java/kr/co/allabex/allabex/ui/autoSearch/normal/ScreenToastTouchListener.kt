/*
 * Lets the ScreenToastService overlay be dragged vertically. A press stores its raw Y in offset.
 * Once the finger is at least touchSlop from that point, each move centers rootLayout on the
 * finger through wm. Every event is consumed.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.view.MotionEvent
import android.view.View

class ScreenToastTouchListener(
    private val service: ScreenToastService,
    private val touchSlop: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        event.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    service.attached = false
                    service.offset = it.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val rawY = it.rawY.toInt()
                    // With offset 400 and touchSlop 10, a move to raw Y 405 leaves the view in
                    // place, while 410 moves it so its middle sits at 410.
                    if (service.offset + touchSlop <= rawY || service.offset - touchSlop >= rawY) {
                        if (service.attached != true) {
                            service.attached = true
                        }
                        service.params.y = rawY - v.height / 2
                        service.wm.updateViewLayout(service.binding!!.rootLayout, service.params)
                    }
                }
                else -> {}
            }
        }
        return true
    }

}
