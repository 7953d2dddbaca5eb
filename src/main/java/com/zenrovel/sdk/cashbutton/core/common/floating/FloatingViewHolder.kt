/*
 * Turns touch events on a floating button into taps, held starts, drags, drops onto an exit view,
 * and flings that end docked near an edge, and reports each stage to an IFloatingViewCallback.
 * Touches enter through onButtonTouch, which hands each action to the down, move or up handler.
 * Moves reposition the button and test it against the exit rect. Release starts a fling on each
 * axis, and each fling hands off to an overshoot docking animator. The flags isActionStart,
 * isActionMoving and isActionIntersects carry the gesture between events and decide what the
 * release sends. Touch handling begins only after the first post on holderView has read the
 * bounds.
 */
package com.zenrovel.sdk.cashbutton.core.common.floating

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PointF
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.OvershootInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import com.zenrovel.sdk.cashbutton.support.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Owns one button: the touch listener, velocity tracker, timer handler and animators all act on
 * buttonView, while holderView gives the area for moving and docking and exitView the drop target.
 */
@SuppressLint("ClickableViewAccessibility")
internal class FloatingViewHolder(
    private val activity: Activity,
    private val buttonView: View,
    private val buttonViewSize: PointF,
    private val holderView: View,
    private val exitView: View,
    private val actionCallback: IFloatingViewCallback,
) {
    companion object {
        /**
         * Static entry point; a null event counts as unhandled and returns false without touching
         * gesture state.
         */
        @JvmStatic
        fun onButtonTouch(holder: FloatingViewHolder, view: View, event: MotionEvent?): Boolean =
            event != null && holder.onButtonTouch(view, event)

        private const val NAME = "FloatingViewHolder"
    }

    /**
     * Includes the activity's class name so log lines from holders in different activities can be
     * told apart.
     */
    private val TAG: String = "$NAME:${activity.javaClass.simpleName}"

    private enum class StickHorizontal {
        NONE,
        START,
        END
    }

    private enum class StickVertical {
        NONE,
        TOP,
        BOTTOM
    }

    private val flingFriction: Float = 1.7f
    /**
     * Fraction of the button's size left past the edge when docked; for a 150 px button the corner
     * lands at -10.5 px, or 10.5 px past the far edge.
     */
    private val dockingBasePercent: Float = 0.07f
    private val rectViewExit = Rect()
    private val rectViewHolder = Rect()
    /**
     * Inner area of holderView, inset by 12% of its width and 6% of its height on each side; a
     * button reaching past it on an axis docks to that edge.
     */
    private val rectStickHolder = Rect()

    private var isActionStart = false
    private var isActionMoving = false
    private var isActionIntersects = false
    private var actionFirstEventMillis: Long = 0
    /**
     * Equal after ACTION_DOWN; a second pointer sets the second value to 1 so the two differ and
     * the ongoing drag is ended.
     */
    private var actionSecondEventMillis: Long = 0

    /**
     * These hold the button's centre, not its corner: the origin is taken on ACTION_DOWN, and the
     * current value is the origin plus the raw finger offset.
     */
    private var currentViewPosition: PointF = PointF()
    private var originalViewPosition: PointF = PointF()
    private val originalTouchPosition: PointF = PointF()

    private var velocityTracker: VelocityTracker = VelocityTracker.obtain()
    /**
     * Flings start no faster than an eighth of the platform's maximum fling velocity, in whatever
     * units the tracker last computed.
     */
    private val velocityMax: Float = ViewConfiguration.get(activity).scaledMaximumFlingVelocity / 8.0F
    private val scaledTouchSlop: Int = ViewConfiguration.get(activity).scaledTouchSlop
    /**
     * When false, dragging, velocity tracking, flinging and every callback except click are
     * skipped.
     */
    private var useOverlayButton: Boolean = true

    /**
     * Milliseconds a finger must stay down without passing slop before actionStart fires with no
     * movement.
     */
    private val onActionStartTimeTick: Long = 350
    private val onActionStartExecuteHandler: Handler = Handler(Looper.getMainLooper())
    private val onActionStartExecuteRunnable: Runnable = Runnable { onActionStartExecute() }

    private var animationFlingX: FlingAnimation? = null
    private var animationFlingY: FlingAnimation? = null
    private var animationDockingX: ObjectAnimator? = null
    private var animationDockingY: ObjectAnimator? = null
    /**
     * Records which docking axes have ended: first is x, second is y.
     */
    private var dockingCompleted: Pair<Boolean, Boolean> = Pair(first = false, second = false)

    init {
        // Posted so the views are measured and laid out before their sizes and hit rects are read.
        holderView.post { initStickBounds() }
    }

    /**
     * Local coordinates are relative to the button, which follows the finger, so alone they would
     * hide most of the drag from the tracker. The copy is recycled and the caller's event is left
     * unchanged.
     */
    private fun addMovement(event: MotionEvent) {
        if (useOverlayButton) {
            val deltaX = event.rawX - event.x
            val deltaY = event.rawY - event.y
            val motionEvent: MotionEvent = MotionEvent.obtain(event)
            // track velocity in screen coordinates
            motionEvent.offsetLocation(deltaX, deltaY)
            // Units of 500 give velocity per half second, capped at 10000, while dragging; the
            // release recomputes in units of 1000.
            computeCurrentVelocity(event = motionEvent, units = 500, maxVelocity = 10000.0F)
            motionEvent.recycle()
        }
    }

    /**
     * A fling runs only from inside the holder's left edge to its right edge minus the button's
     * width. A button already outside that range, such as one docked at -10.5 px, goes straight to
     * docking. When the fling ends, docking on x starts from wherever the fling stopped.
     */
    private fun animateFlingX(releasePosition: PointF) {
        val minValue: Float = rectViewHolder.left.toFloat()
        val maxValue: Float = rectViewHolder.right.toFloat() - buttonView.width

        val startValue: Float = buttonView.x
        if (startValue in minValue..maxValue) {
            animationFlingX = FlingAnimation(FloatValueHolder()).also { animation ->
                animation.setStartVelocity(min(max(velocityTracker.xVelocity, -velocityMax), velocityMax))
                animation.setMinValue(minValue)
                animation.setMaxValue(maxValue)
                animation.setStartValue(startValue)
                animation.setFriction(flingFriction)
                animation.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS)
                animation.addUpdateListener { animation, value, velocity -> applyFlingX(animation, value, velocity) }
                animation.addEndListener { _, _, _, _ -> dockingX(PointF(buttonView.x, releasePosition.y)) }
                animation.start()
            }
        } else {
            dockingX(PointF(buttonView.x, releasePosition.y))
        }
    }

    private fun applyFlingX(animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        buttonView.x = value.toFloat()
    }

    /**
     * Works like the x fling, bounded by the holder's top and by its bottom minus the button's
     * height.
     */
    private fun animateFlingY(releasePosition: PointF) {
        val minValue: Float = rectViewHolder.top.toFloat()
        val maxValue: Float = rectViewHolder.bottom.toFloat() - buttonView.height

        val startValue: Float = buttonView.y
        if (startValue in minValue..maxValue) {
            animationFlingY = FlingAnimation(FloatValueHolder()).also { animation ->
                animation.setStartVelocity(min(max(velocityTracker.yVelocity, -velocityMax), velocityMax))
                animation.setMinValue(minValue)
                animation.setMaxValue(maxValue)
                animation.setStartValue(startValue)
                animation.setFriction(flingFriction)
                animation.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS)
                animation.addUpdateListener { _, value, _ -> buttonView.y = value.toFloat() }
                animation.addEndListener { _, _, _, _ -> dockingY(PointF(releasePosition.x, buttonView.y)) }
                animation.start()
            }
        } else {
            dockingY(PointF(releasePosition.x, buttonView.y))
        }
    }

    /**
     * The only place that feeds and recomputes the tracker. With no event it recomputes stored
     * samples in new units; with no cap it uses the tracker's default maximum.
     */
    private fun computeCurrentVelocity(event: MotionEvent? = null, units: Int, maxVelocity: Float? = null) {
        if (useOverlayButton) {
            if (event != null) velocityTracker.addMovement(event)
            if (maxVelocity != null) velocityTracker.computeCurrentVelocity(units, maxVelocity)
            else velocityTracker.computeCurrentVelocity(units)
        }
    }

    /**
     * Uses the size fixed at construction, not the live view size: centre (500, 800) with a
     * 150×150 size gives corner (425, 725).
     */
    private fun convertCenterToCorner(center: PointF): PointF = PointF(
        center.x - (buttonViewSize.x / 2),
        center.y - (buttonViewSize.y / 2)
    )

    private fun convertCornerToCenter(corner: PointF): PointF = PointF(
        corner.x + (buttonViewSize.x / 2),
        corner.y + (buttonViewSize.y / 2)
    )

    /**
     * Animates x over 250 ms to the docked x, and the overshoot interpolator swings past the
     * target before settling.
     */
    private fun dockingX(targetPoint: PointF) {
        animationDockingX = ObjectAnimator.ofFloat(buttonView, "x", makeDockedPosition(targetPoint).x).also { animation ->
            animation.duration = 250
            animation.interpolator = OvershootInterpolator()
            animation.addListener(object : AnimatorEventCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    setDockingCompleted(Pair(true, dockingCompleted.second))
                }
            })
            animation.start()
        }
    }

    /**
     * Mirrors dockingX for y; whichever axis finishes second triggers the finished report in
     * setDockingCompleted.
     */
    private fun dockingY(targetPoint: PointF) {
        animationDockingY = ObjectAnimator.ofFloat(buttonView, "y", makeDockedPosition(targetPoint).y).also { animation ->
            animation.duration = 250
            animation.interpolator = OvershootInterpolator()
            animation.addListener(object : AnimatorEventCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    setDockingCompleted(Pair(dockingCompleted.first, true))
                }
            })
            animation.start()
        }
    }

    /**
     * A 1080×2340 holder gives a stick rect with left 129, top 140, right 950 and bottom 2199. The
     * touch listener is installed only here, so touches before this post runs are not handled.
     */
    private fun initStickBounds() {
        rectStickHolder.left = (holderView.measuredWidth * 0.12F).toInt()
        rectStickHolder.top = (holderView.measuredHeight * 0.06F).toInt()
        rectStickHolder.right = (holderView.measuredWidth - (holderView.measuredWidth * 0.12F)).toInt()
        rectStickHolder.bottom = (holderView.measuredHeight - (holderView.measuredHeight * 0.06F)).toInt()
        exitView.getHitRect(rectViewExit)
        holderView.getHitRect(rectViewHolder)
        buttonView.setOnTouchListener { view, event -> onButtonTouch(view, event) }
    }

    /**
     * Called by the 350 ms timer when the finger has not passed slop, so holding the button starts
     * a gesture without moving it.
     */
    private fun onActionStartExecute() {
        isActionStart = true
        sendActionStart(currentViewPosition)
    }

    /**
     * Every event first stops running flings and docking. Flings are cancelled first because their
     * end listeners start docking, and the docking checks after them then catch it.
     */
    private fun onButtonTouch(view: View, event: MotionEvent): Boolean {
        if (animationFlingX?.isRunning == true) animationFlingX?.cancel()
        if (animationFlingY?.isRunning == true) animationFlingY?.cancel()
        if (animationDockingX?.isRunning == true) animationDockingX?.cancel()
        if (animationDockingY?.isRunning == true) animationDockingY?.cancel()
        if (event.action == MotionEvent.ACTION_DOWN) {
            actionFirstEventMillis = System.currentTimeMillis()
            actionSecondEventMillis = actionFirstEventMillis
        }
        // a second pointer ends the current drag
        if ((event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) || (event.actionMasked == MotionEvent.ACTION_POINTER_UP)) {
            actionSecondEventMillis = 1
        }
        // isActionMoving is cleared first, so the forced release skips the fling. It sends drop
        // enter if the button is over the exit view, or otherwise a release at the current
        // position.
        if ((actionFirstEventMillis != actionSecondEventMillis) && isActionMoving) {
            isActionMoving = false
            motionEventActionUp(event)
        }
        // Matches on action rather than actionMasked, so pointer events fall through to false once
        // the checks above have run.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> motionEventActionDown(event)
            MotionEvent.ACTION_UP -> motionEventActionUp(event)
            MotionEvent.ACTION_MOVE -> motionEventActionMove(event)
            else -> false
        }
    }

    /**
     * Does nothing if the button is not visible when the delayed call runs.
     */
    private fun applyButtonAlpha(alpha: Float) {
        if (isShow) {
            buttonView.animate().duration = 200
            buttonView.animate().alpha(alpha).start()
        }
    }

    /**
     * Clamps against the holder's measured size. With width 1080 and a 150 px button, x 50 becomes
     * 0, x 1040 becomes 930 and x 500 is kept; y is handled the same way against the height.
     */
    private fun applyButtonPosition(point: PointF) {
        val deviceWidth: Int = holderView.measuredWidth
        val deviceHeight: Int = holderView.measuredHeight
        LogTracer.i {
            """
                $TAG -> setButtonPosition { 
                    deviceWidth: $deviceWidth,
                    deviceHeight: $deviceHeight,
                    buttonViewSize: $buttonViewSize,
                    position: $point
                }
                """.trimIndent()
        }
        val newX: Float = when {
            point.x < buttonViewSize.x / 2 -> 0f
            point.x + buttonViewSize.x / 2 > deviceWidth -> deviceWidth - buttonViewSize.x
            else -> point.x
        }
        val newY: Float = when {
            point.y < buttonViewSize.y / 2 -> 0f
            point.y + buttonViewSize.y / 2 > deviceHeight -> deviceHeight - buttonViewSize.y
            else -> point.y
        }
        buttonView.x = newX
        buttonView.y = newY
        LogTracer.i {
            """
                $TAG -> setButtonPosition { 
                newX: $newX,
                newY: $newY,
                }
                """.trimIndent()
        }
    }

    /**
     * The exit hit rect is read again on every move. dropOver is sent only when overlap begins and
     * dropExit only when it ends, so repeated moves on the same side send nothing.
     */
    private fun applyMovedRect(moverRect: Rect) {
        buttonView.x = moverRect.left.toFloat()
        buttonView.y = moverRect.top.toFloat()

        exitView.getHitRect(rectViewExit)
        if (Rect.intersects(rectViewExit, moverRect)) {
            if (!isActionIntersects) {
                isActionIntersects = true
                sendActionDropOver()
            }
        } else {
            if (isActionIntersects) {
                isActionIntersects = false
                sendActionDropExit()
            }
        }
    }

    /**
     * The button is set to GONE before the callback, so isShow already reads false inside it.
     */
    private fun hideWithCallback(hideCallback: () -> Unit) {
        buttonView.visibility = View.GONE
        hideCallback()
    }

    private fun invokeShowCallback(callback: () -> Unit) {
        callback()
    }

    val isShow: Boolean
        get() = buttonView.visibility == View.VISIBLE

    fun setAllowOverlayButton(allow: Boolean) {
        useOverlayButton = allow
    }

    /**
     * Runs 50 ms later on the button's queue, and visibility is checked at that time.
     */
    fun setButtonAlpha(alpha: Float) {
        buttonView.postDelayed({ applyButtonAlpha(alpha) }, 50)
    }

    /**
     * Measures Euclidean distance, while the start check tests each axis alone. After a timer
     * start, dx = dy = 0.8 × slop is about 1.13 × slop away and counts as movement, although
     * neither axis reached slop.
     */
    private fun isTouchWithinSlopOfOriginalTouch(x: Float, y: Float): Boolean =
        sqrt(y.toDouble().pow(2.0) + x.toDouble().pow(2.0)) < scaledTouchSlop

    /**
     * Edge modes come from the button's current position, not from targetPoint; only an axis with
     * no edge mode keeps the target's coordinate.
     */
    private fun makeDockedPosition(targetPoint: PointF): PointF = PointF(
        when (makeStickHorizontalMode()) {
            StickHorizontal.START -> -(buttonView.width * dockingBasePercent)
            StickHorizontal.END -> (holderView.width - buttonView.width + (buttonView.width * dockingBasePercent))
            else -> targetPoint.x
        },
        when (makeStickVerticalMode()) {
            StickVertical.TOP -> -(buttonView.height * dockingBasePercent)
            StickVertical.BOTTOM -> (holderView.height - buttonView.height + (buttonView.height * dockingBasePercent))
            else -> targetPoint.y
        },
    )

    /**
     * START is tested first. With left 129, x 100 gives START; with right 950 and a 150 px button,
     * x 850 gives END because 1000 ≥ 950.
     */
    private fun makeStickHorizontalMode(): StickHorizontal = when {
        rectStickHolder.left >= buttonView.x -> StickHorizontal.START
        rectStickHolder.right <= (buttonView.x + buttonViewSize.x) -> StickHorizontal.END
        else -> StickHorizontal.NONE
    }

    private fun makeStickVerticalMode(): StickVertical = when {
        rectStickHolder.top >= buttonView.y -> StickVertical.TOP
        rectStickHolder.bottom <= (buttonView.y + buttonViewSize.y) -> StickVertical.BOTTOM
        else -> StickVertical.NONE
    }

    /**
     * Stores the button's centre and the raw finger position as the origin for later moves, and
     * arms the 350 ms start timer.
     */
    private fun motionEventActionDown(event: MotionEvent): Boolean {
        isActionStart = false
        isActionMoving = false
        originalViewPosition = convertCornerToCenter(PointF(buttonView.x, buttonView.y))
        currentViewPosition = PointF(originalViewPosition.x, originalViewPosition.y)
        originalTouchPosition.set(event.rawX, event.rawY)
        onActionStartExecuteHandler.postDelayed(
            onActionStartExecuteRunnable,
            onActionStartTimeTick
        )
        return true
    }

    /**
     * Offsets come from raw screen coordinates, so the button moving under the finger does not
     * feed back into dx and dy.
     */
    private fun motionEventActionMove(event: MotionEvent): Boolean {
        val dx: Float = event.rawX - originalTouchPosition.x
        val dy: Float = event.rawY - originalTouchPosition.y
        // Before the gesture starts, moves under slop on both axes are swallowed. Crossing slop on
        // either axis cancels the timer and starts at once.
        if (!isActionStart) {
            if ((dx.absoluteValue >= scaledTouchSlop) || (dy.absoluteValue >= scaledTouchSlop)) {
                onActionStartExecuteHandler.removeCallbacks(onActionStartExecuteRunnable)
                sendActionStart(currentViewPosition)
                isActionStart = true
            } else {
                return true
            }
        }
        currentViewPosition = PointF(originalViewPosition.x + dx, originalViewPosition.y + dy)
        if (!isTouchWithinSlopOfOriginalTouch(x = dx, y = dy)) {
            if (isActionMoving) {
                addMovement(event)
                moveFloatingButton(currentViewPosition)
            } else {
                // The first move outside the slop circle only switches into moving and sends
                // actionMove; the button itself first moves on the next event. Clearing the
                // tracker drops samples from earlier gestures.
                isActionMoving = true
                velocityTracker.clear()
                addMovement(event)
                sendActionMove(currentViewPosition)
            }
        }
        return true
    }

    /**
     * The order decides the outcome: a drop over the exit view beats a drag, a drag beats a held
     * start, and only a touch that never started is a click, which also disarms the timer.
     */
    private fun motionEventActionUp(event: MotionEvent): Boolean {
        if (isActionIntersects) {
            sendActionDropEnter()
        } else if (isActionMoving) {
            // Recomputes in pixels per second, without the 10000 cap, before the flings read
            // xVelocity and yVelocity.
            computeCurrentVelocity(units = 1_000)
            sendActionRelease(currentViewPosition)
            returnPosition(currentViewPosition)
        } else if (isActionStart) {
            sendActionRelease(currentViewPosition)
        } else {
            onActionStartExecuteHandler.removeCallbacks(onActionStartExecuteRunnable)
            sendActionClick()
        }
        return true
    }

    /**
     * point is a centre; the rect is built from its corner plus the live view size and is applied
     * in a post on the button.
     */
    private fun moveFloatingButton(point: PointF) {
        if (useOverlayButton) {
            val movePointCorner: PointF = convertCenterToCorner(point)
            val moveRect: Rect = Rect(
                movePointCorner.x.toInt(),
                movePointCorner.y.toInt(),
                (movePointCorner.x + buttonView.width).toInt(),
                (movePointCorner.y + buttonView.height).toInt(),
            )
            buttonView.post { applyMovedRect(moveRect) }
        }
    }

    private fun returnPosition(releasePosition: PointF) {
        if (useOverlayButton) {
            animateFlingX(releasePosition)
            animateFlingY(releasePosition)
        }
    }

    private fun sendActionClick() {
        LogTracer.i { "$TAG -> sendActionClick" }
        actionCallback.actionClick()
    }

    private fun sendActionDropEnter() {
        if (useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionDropEnter" }
            actionCallback.actionDropEnter()
        }
    }

    private fun sendActionDropExit() {
        if (useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionDropExit" }
            actionCallback.actionDropExit()
        }
    }

    private fun sendActionDropOver() {
        if (useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionDropOver" }
            actionCallback.actionDropOver()
        }
    }

    private fun sendActionFinished(point: PointF) {
        if (useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionFinished -> $point" }
            actionCallback.actionFinished(point)
        }
    }

    private fun sendActionMove(point: PointF) {
        if (useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionMove -> $point" }
            actionCallback.actionMove(point)
        }
    }

    private fun sendActionRelease(point: PointF) {
        if (useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionRelease -> $point" }
            actionCallback.actionRelease(point)
        }
    }

    private fun sendActionStart(point: PointF) {
        if (useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionStart -> $point" }
            actionCallback.actionStart(point)
        }
    }

    private fun setButtonPosition(point: PointF) {
        // -999 marks an unset coordinate
        if (point.x == -999f) return
        if (point.y == -999f) return

        // The clamp reads the holder's measured size, so it runs on the holder's queue.
        holderView.post {
            applyButtonPosition(point)
        }
    }

    // reports the finished position once docking has completed on both axes
    private fun setDockingCompleted(value: Pair<Boolean, Boolean>) {
        // Repeated identical updates are ignored. After both axes report, the pair returns to
        // false so the next release can report again.
        if (dockingCompleted != value) {
            dockingCompleted = value
            if (dockingCompleted.first && dockingCompleted.second) {
                sendActionFinished(PointF(buttonView.x, buttonView.y))
                dockingCompleted = Pair(first = false, second = false)
            }
        }
    }

    /**
     * Only a VISIBLE button fades and shrinks to zero over 100 ms and then becomes GONE; an
     * INVISIBLE or GONE button runs the callback at once.
     */
    fun hide(hideCallback: () -> Unit = {}) {
        if (buttonView.visibility == View.VISIBLE) {
            buttonView.animate()
                .alpha(0F)
                .scaleX(0F)
                .scaleY(0F)
                .setDuration(100)
                .withEndAction {
                    hideWithCallback(hideCallback)
                }.start()

        } else {
            hideCallback()
        }
    }

    /**
     * Runs on the holder's queue. With a position, the button becomes visible at alpha 0 and its
     * placement is posted again, so placement lands after this block. An animated show scales to
     * full and fades to alpha over 125 ms, then calls back; runCatching swallows an exception from
     * starting that animation, and then no callback runs.
     */
    fun show(
        alpha: Float = 1F,
        position: PointF? = null,
        animated: Boolean = true,
        showCallback: () -> Unit = {},
    ) {
        holderView.post {
            if (position != null) {
                buttonView.alpha = 0F
                buttonView.visibility = View.VISIBLE
                setButtonPosition(position)
            }
            if (animated) {
                buttonView.visibility = View.VISIBLE
                runCatching {
                    buttonView.animate().alpha(alpha).scaleX(1F).scaleY(1F).setDuration(125)
                        .withEndAction {
                            invokeShowCallback(showCallback)
                        }.start()
                }
            } else {
                buttonView.scaleX = 1F
                buttonView.scaleY = 1F
                buttonView.alpha = alpha
                buttonView.visibility = View.VISIBLE
                invokeShowCallback(showCallback)
            }
        }
    }
}
