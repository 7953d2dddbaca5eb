/*
 * One touch listener serves three floating overlays, and mode selects which one: the call-screen
 * toast service, the screen ball service, or, for any other value, ScreenToastWorkManager. The
 * target is cast to the type that matches mode, so a mismatched pair throws ClassCastException on
 * the first event. Both toast overlays follow the finger vertically once it passes the slop
 * distance. The ball moves freely, can be dropped on a center delete zone, or can be tapped to
 * open capture search. All gesture state lives in fields on the target, so ACTION_DOWN must seed
 * it before MOVE or UP read it, and every event is consumed.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.search.capture.CaptureSearchActivity
import kr.co.allabex.allabex.ui.search.capture.ScreenBallService
import kr.co.allabex.allabex.worker.ScreenToastWorkManager
import timber.log.Timber

/**
 * touchSlop is how far the finger must get from the press point before the view follows it; target
 * must be the object type that mode expects.
 */
class FloatingViewTouchListener(
    private val target: Any,
    private val touchSlop: Int,
    private val mode: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            TOUCH_LISTENER_FOR_SAFE_CALL_SCREEN_TOAST_SERVICE -> {
                val service = target as SafeCallScreenToastService
                event.let {
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // A new press clears attached and stores its raw Y in pendingState as
                            // the anchor for the slop test below.
                            service.attached = false
                            service.pendingState = it.rawY.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val rawY = it.rawY.toInt()
                            // service.mode keeps the latest raw Y and is what positions the view
                            // below.
                            service.mode = rawY
                            // The test is measured from the press point, not the last move. With
                            // pendingState 500 and touchSlop 8, raw Y 508 or 492 moves the view
                            // and 505 does not. A finger that drifts back inside the band stops
                            // moving it.
                            if (service.pendingState + touchSlop <= rawY || service.pendingState - touchSlop >= rawY) {
                                if (service.attached != true) {
                                    service.attached = true
                                }
                                // Centers the view on the finger: raw Y 800 with a 200-high view
                                // gives y 700. layoutParams and windowManager must already be set,
                                // or the !! throws.
                                service.layoutParams!!.y = service.mode - v.height / 2
                                service.windowManager!!.updateViewLayout(service.callView, service.layoutParams)
                            }
                        }
                        else -> {}
                    }
                }
                return true
            }
            TOUCH_LISTENER_FOR_SCREEN_BALL_SERVICE -> {
                val service = target as ScreenBallService
                event.let {
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The press time feeds the tap check on ACTION_UP. The press raw X
                            // goes into ballOffsetY and the raw Y into dragOffset as the slop
                            // anchor.
                            service.touchStartTime = System.currentTimeMillis()
                            service.isDragging = false
                            service.ballOffsetY = it.rawX.toInt()
                            service.dragOffset = it.rawY.toInt()
                            // The capture bubble is hidden and the delete target shown for the
                            // whole gesture; ACTION_UP hides deleteView again unless the ball is
                            // dropped on it.
                            service.ballView!!.findViewById<View>(R.id.layout_capture_bubble).visibility = View.GONE
                            service.deleteView!!.visibility = View.VISIBLE
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // savedDisplayWidth keeps the latest raw X and ballOffsetX the latest
                            // raw Y; ACTION_UP reads both later.
                            service.savedDisplayWidth = it.rawX.toInt()

                            val offsetX = it.rawY.toInt()
                            service.ballOffsetX = offsetX
                            // Both axes must stay strictly inside touchSlop of the press for the
                            // ball to count as unmoved. With anchor 300 and slop 8, X 307 is still
                            // unmoved, but 308 moves the ball.
                            val isNotMoved = (service.ballOffsetY + touchSlop > service.savedDisplayWidth) &&
                                    (service.ballOffsetY - touchSlop < service.savedDisplayWidth) &&
                                    (service.dragOffset + touchSlop > offsetX) &&
                                    (service.dragOffset - touchSlop < offsetX)
                            if (!isNotMoved) {
                                // The delete zone is an open box of ±150 around the display
                                // center. With displayWidth 1080, X must lie strictly between 390
                                // and 690, and Y is checked the same way against displayHeight.
                                if ((service.savedDisplayWidth > service.displayWidth / 2 - 150) &&
                                    (service.savedDisplayWidth < service.displayWidth / 2 + 150) &&
                                    (offsetX > service.displayHeight / 2 - 150) &&
                                    (offsetX < service.displayHeight / 2 + 150)
                                ) {
                                    // 화면 중앙의 삭제 영역 안에 있는 상태
                                    if (!service.isDeleteVisible) {
                                        // 삭제 이미지 켜진 상태
                                        Timber.d("start Big Animation")
                                        // isDeleteVisible makes the enlarge animation start once
                                        // per entry into the zone rather than on every move event.
                                        service.isDeleteVisible = true
                                        // Tilts deleteTrashTop 20 degrees counter-clockwise about
                                        // its bottom-left corner in 200 ms; fillAfter keeps it
                                        // tilted after the animation ends.
                                        val rotate: RotateAnimation = RotateAnimation(0F, -20F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F)
                                        rotate.repeatCount = 0
                                        rotate.duration = 200
                                        rotate.fillAfter = true
                                        val scaleXHolder = PropertyValuesHolder.ofFloat("sdf", 1.13F)
                                        val scaleYHolder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.15F)
                                        val scaleYHolder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.15F)
                                        // Grows deleteFrameButton to 1.15 on both axes over 200
                                        // ms.
                                        val objectAnim = ObjectAnimator.ofPropertyValuesHolder(service.deleteFrameButton, scaleYHolder1, scaleYHolder2)
                                        objectAnim.duration = 200
                                        service.deleteTrashTop!!.startAnimation(rotate)
                                        objectAnim.start()
                                    }
                                } else {
                                    // 삭제 영역에서 벗어난 상태
                                    if (service.isDeleteVisible) {
                                        Timber.d("start Small Animation")
                                        // Leaving the zone reverses both effects: the trash top
                                        // rotates back from -20 to 0 degrees and the frame scales
                                        // back to 1.0.
                                        service.isDeleteVisible = false
                                        val rotate: RotateAnimation = RotateAnimation(-20F, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F)
                                        rotate.repeatCount = 0
                                        rotate.duration = 200
                                        val scaleYHolder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F)
                                        val scaleYHolder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F)
                                        val objectAnim = ObjectAnimator.ofPropertyValuesHolder(service.deleteFrameButton, scaleYHolder1, scaleYHolder2)
                                        objectAnim.duration = 200
                                        service.deleteTrashTop!!.startAnimation(rotate)
                                        objectAnim.start()
                                    }
                                }

                                // isDragging is set on the first move past slop and stays set
                                // until the next press.
                                if (service.isDragging != true) {
                                    service.isDragging = true
                                }
                                // With TOP|LEFT gravity, x and y count from the screen's top-left
                                // corner, so the ball's bottom-right corner sits under the finger.
                                // Raw X 600 with a 120-wide ball gives x 480.
                                service.ballLayoutParams!!.gravity = Gravity.TOP or Gravity.LEFT
                                service.ballLayoutParams!!.x = service.savedDisplayWidth - v.width
                                service.ballLayoutParams!!.y = service.ballOffsetX - v.height
                                service.ballWindowManager!!.updateViewLayout(service.ballView, service.ballLayoutParams)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Here isNotMoved is true when the last position stored by ACTION_MOVE
                            // lies in the delete zone; the up event's own coordinates are not
                            // read.
                            val isNotMoved = (service.savedDisplayWidth > service.displayWidth / 2 - 150) &&
                                    (service.savedDisplayWidth < service.displayWidth / 2 + 150) &&
                                    (service.ballOffsetX > service.displayHeight / 2 - 150) &&
                                    (service.ballOffsetX < service.displayHeight / 2 + 150)
                            if (isNotMoved) {
                                // Dropping the ball in the zone stops the ball service and returns
                                // before deleteView is hidden.
                                service.stopSelf()
                                return true
                            } else {
                                // Only elapsed time decides a tap: a press shorter than ballMargin
                                // milliseconds opens capture search even if the ball moved.
                                if (System.currentTimeMillis() - service.touchStartTime < service.ballMargin) {
                                    // 드래그가 아니고 터치임
                                    service.ballView!!.visibility = View.GONE
                                    Timber.d("인식된 이미지 : ${service.imageName}")
                                    val intent = Intent(service.mContext, CaptureSearchActivity::class.java)
                                    intent.putExtra("imgPath", service.imagePath)
                                    intent.putExtra("imgName", service.imageName)
                                    // A service context has no activity task, so the activity must
                                    // be started with FLAG_ACTIVITY_NEW_TASK.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    service.startActivity(intent)
                                }
                            }
                            // Every release outside the delete zone hides the delete target again.
                            service.deleteView!!.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
                return true
            }
            else -> {
                // Any mode other than 0 or 1 takes this branch, so target must be a
                // ScreenToastWorkManager.
                val manager = target as ScreenToastWorkManager
                event.let {
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            manager.isShowing = false
                            // lastTouchY holds the press raw Y as the slop anchor, with the same
                            // rule as the call screen path.
                            manager.lastTouchY = it.rawY.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val rawY = it.rawY.toInt()
                            // The test uses the same either-direction band around the press point
                            // as the call-screen branch.
                            if (manager.lastTouchY + touchSlop <= rawY || manager.lastTouchY - touchSlop >= rawY) {
                                if (manager.isShowing != true) {
                                    manager.isShowing = true
                                }
                                // Unlike that branch, y comes straight from the current raw Y and
                                // is not stored. binding must be non-null when the finger moves.
                                manager.layoutParams.y = rawY - v.height / 2
                                manager.windowManager.updateViewLayout(manager.binding!!.rootLayout, manager.layoutParams)
                            }
                        }
                        else -> {}
                    }
                }
                return true
            }
        }
    }

    /**
     * Values for mode; any other value selects the ScreenToastWorkManager branch.
     */
    companion object {
        const val TOUCH_LISTENER_FOR_SAFE_CALL_SCREEN_TOAST_SERVICE = 0
        const val TOUCH_LISTENER_FOR_SCREEN_BALL_SERVICE = 1
    }
}
