/*
 * Turns a view into a draggable floating button: touches on it become moves, taps, long presses
 * and drops onto a close zone, and on release the button is thrown with a fling or spring
 * animation and then snapped to a screen edge. Raw touch positions flow from onDispatchTouchEvent
 * through onActionDown, onActionMove and onActionUp, and the move deltas are queued in
 * PositionHandler, which applies them to the view every 10 ms while a finger is down. The limits
 * in moveLimitRect and positionLimitRect are computed by setScreenSize, which runs from initialize
 * and show; until then both rects are empty and moveTo clamps every position to 0,0. On release
 * the VelocityTracker chooses the animation, and nulling it afterwards is what lets animation
 * updates reach the view. Each animation end saves the resting position in floaterViewPrevX and
 * floaterViewPrevY and reports it through moveAnimationEndCallback.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.support.ViewExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * The callbacks report a tap, a long press, whether the floater is over the close zone (on every
 * move past the slop), the start of each release animation (hideCallback, called by moveTo), the
 * resting position after each animation, and the end of a dragged release (touchActionUp).
 */
@SuppressLint("ClickableViewAccessibility")
class CashButtonFloaterDragHelper(
    private val activity: Activity,
    private val floaterView: View,
    private val parentView: View,
    private val closeActionDropZone: View,
    private val actionCallback: () -> Unit = {},
    private val longPressActionCallback: () -> Unit = {},
    private val landingCloseDropZone: (Boolean) -> Unit = {},
    private val hideCallback: () -> Unit = {},
    private val moveAnimationEndCallback: (x: Float, y: Float) -> Unit = { _, _ -> },
    private val touchActionUp: () -> Unit = {}
) {
    // The side the floater was last snapped to; applyDragPosition sets it and hide reads it to
    // choose where the button slides out.
    enum class DragPosition {
        LEFT_EDGE,
        CENTER,
        RIGHT_EDGE
    }

    // Floater size in pixels as passed to initialize; positionLimitRect and the 10% margins derive
    // from it, so they stay 0 before that call.
    private var floaterWidth: Int = 0
    private var floaterHeight: Int = 0
    // Set once a touch moves beyond the touch slop; after that every move is applied and the
    // release is handled as a drag rather than a tap.
    private var isMoving = false
    // Set by ACTION_CANCEL so that onActionUp never reports a tap for that gesture.
    private var isCanceled = false
    private val metrics: DisplayMetrics = activity.resources.displayMetrics   // 전역 metrics
    // Raw screen position where the current touch went down; the slop test in onActionMove
    // measures from it.
    private var touchDownEventX = 0F
    private var touchDownEventY = 0F
    // Raw position of the last move that was applied; touchDeltaX and touchDeltaY measure from it
    // to the latest raw position.
    private var touchEventX = 0F
    private var touchEventY = 0F
    // Example: a last applied move at raw x 500 and a current event at 520 give a delta of 20
    // pixels to add to the floater.
    private val touchDeltaX get() = touchEventRawX - touchEventX
    private var touchEventRawX = 0F
    private val touchDeltaY get() = touchEventRawY - touchEventY
    private var touchEventRawY = 0F
    // Copied from the setting once, here; while false, onDispatchTouchEvent declines every touch.
    private var useOverlayButton: Boolean = false
    private var dragPosition: DragPosition = DragPosition.CENTER

    // Read from the shared metrics object on each access instead of being stored.
    private val screenHeight : Int get() = metrics.heightPixels
    private val screenWidth : Int get() = metrics.widthPixels

    // moveLimitRect is the usable screen area; positionLimitRect is that area shrunk by the
    // floater size, so it bounds the floater's top-left corner.
    private var moveLimitRect: Rect = Rect()
    private var positionLimitRect: Rect = Rect()

    // -999 marks that no resting position has been saved yet; showFloater then keeps the view's
    // current coordinates.
    private var floaterViewPrevX: Float = -999F
    private var floaterViewPrevY: Float = -999F

    // fling
    private var threshold: Int = 0
    // Obtained at init and on ACTION_DOWN, recycled and nulled at the end of a drag. The animation
    // update listeners move the view only while it is null, so a new touch, which obtains a
    // tracker, stops a running fling or spring from moving the floater.
    private var velocityTracker: VelocityTracker? = null
    private var maxFlingVelocity = 0F
    // Cap on the fling start speed, a fraction of the system maximum fling velocity set in init.
    private var maxVelocity = 0F
    private lateinit var animationHandler: PositionHandler
    private lateinit var longClickHandler: LongPressHandler
    // Set when the long-press message fires; it suppresses the tap on release and is required to
    // drop the button into the close zone.
    private var isLongPressed = false

    // margin
    private val xMargin: Int get() = (floaterWidth * 0.1).toInt()
    // Margins are 10% of the floater size, e.g. 150 pixels wide gives xMargin 15; they let flings
    // run slightly past the limits and let edge snapping leave part of the button off screen.
    private val yMargin: Int get() = (floaterHeight * 0.1).toInt()
    // Limits the close-zone vibration to once per entry; cleared on leaving the zone and on each
    // new touch.
    private var isCloseVibrated: Boolean = false

    init {

        // Alpha starts at 0, so the first animated show fades in from transparent.
        floaterView.alpha = 0F
        floaterView.visibility = View.VISIBLE
        floaterView.setOnTouchListener(::onFloaterTouch)

        this.useOverlayButton = AppConstants.Setting.FloatingButton.useOverlayButton

        // Touch slop and maximum fling velocity come from the view's context, scaled for its
        // density.
        val configuration = ViewConfiguration.get(floaterView.context)
        this.threshold = configuration.scaledTouchSlop
        this.velocityTracker = VelocityTracker.obtain()
        // Example: a system maximum of 8000 pixels per second gives a fling start cap of 1000.
        this.maxFlingVelocity = configuration.scaledMaximumFlingVelocity.toFloat()
        // Velocity slow down parameter
        this.maxVelocity = this.maxFlingVelocity / MAX_VELOCITY_SCALE_DOWN_VALUE

        // The view stays GONE until show; touch handling ignores it while it is not VISIBLE.
        this.floaterView.visibility = View.GONE
        this.moveLimitRect = Rect()
        this.positionLimitRect = Rect()
        // Both handlers post to the main looper.
        this.animationHandler = PositionHandler(this.floaterView)
        this.longClickHandler = LongPressHandler(this)
    }

    // Shifts the event into raw screen coordinates before feeding the tracker, because the view
    // moves under the finger and view-local coordinates would distort the speed. The shift is
    // undone afterwards because the same event object continues through the view's touch handling.
    private fun addMovement(event: MotionEvent) {
        val deltaX = event.rawX - event.x
        val deltaY = event.rawY - event.y
        if (deltaX != 0f || deltaY != 0f) {
            event.offsetLocation(deltaX, deltaY)
        }
        this.velocityTracker?.apply {
            this.addMovement(event)
            this.computeCurrentVelocity(500, 10000F) // 0.5초 단위, 최대 속도 10000
        }
        if (deltaX != 0f || deltaY != 0f) {
            event.offsetLocation(-deltaX, -deltaY)
        }
    }

    // Saves the view's current position as the resting position and reports it; every spring and
    // fling end listener goes through here.
    private fun animationEndCallback() {
        this.floaterViewPrevX = floaterView.x
        this.floaterViewPrevY = floaterView.y
        this.moveAnimationEndCallback.invoke(this.floaterViewPrevX, this.floaterViewPrevY)
    }

    // Registered as the view's touch listener in init; its return value decides whether the view's
    // own click handling still sees the event.
    private fun onFloaterTouch(view: View, event: MotionEvent): Boolean {
        return onDispatchTouchEvent(event)
    }

    // End action of hide: marks the view GONE and saves its position as the resting position
    // before running the caller's callback.
    private fun hideAndLog(callback: () -> Unit, x: Any?) {
        this.floaterView.visibility = View.GONE
        this.floaterViewPrevX = this.floaterView.x
        this.floaterViewPrevY = this.floaterView.y
        LogTracer.i { "$NAME -> hide -> x : $floaterViewPrevX x : $x , y $floaterViewPrevY" }
        callback.invoke()
    }

    // The X animations end by snapping the floater to an edge; the Y ones only record the
    // position.
    private fun springXEnd(animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
        this.updateDragPosition()
        this.animationEndCallback()
    }

    private fun springYEnd(animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
        this.animationEndCallback()
    }

    private fun flingXEnd(animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
        this.updateDragPosition()
        this.animationEndCallback()
    }

    private fun flingYEnd(animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
        this.animationEndCallback()
    }

    // Click listener set by initialize; it can only fire for touches that onDispatchTouchEvent
    // returns false for, because a consumed touch never reaches the view's own click handling.
    private fun onFloaterClick(view: View?) {
        this.actionCallback.invoke()
    }

    // True when the floater's bottom, taken as y plus its width, reaches within xMargin of the
    // drop zone's top and the two overlap horizontally. Example: a zone at y 2000 spanning x
    // 400..600 and a 150 wide floater with xMargin 15 at x 300, y 1840: bottom 1990 > 1985 and
    // right edge 450 > 400, so it counts.
    private fun isCloseDropZone(): Boolean = this.floaterView.run {
        val isFloaterViewInCircle = y + (width) > (closeActionDropZone.y - xMargin)
                && x + (width) > (closeActionDropZone.x)
                && x < (closeActionDropZone.x + closeActionDropZone.width)
        isFloaterViewInCircle
    }

    // Runs the callback first and then hides the view through the view extension helper.
    private fun runHideCallback(callback: () -> Unit) {
        callback.invoke()
        with(ViewExtension) { floaterView.toVisible(false) }
    }

    // 제한 영역 안으로 위치를 맞춘 뒤 물리 애니메이션을 시작한다.
    private fun moveTo(xPosition: Int, yPosition: Int) {
        LogTracer.i { "$NAME -> moveTo -> $xPosition // $yPosition" }
        var calculatedXPosition = xPosition
        var calculatedYPosition = yPosition
        // Example: a positionLimitRect right of 930 turns a requested x of 1000 into 930; a value
        // at or below the left edge becomes left.
        this.positionLimitRect.run {
            if (calculatedXPosition <= left) calculatedXPosition = left
            if (calculatedXPosition > right) calculatedXPosition = right
            if (calculatedYPosition <= top) calculatedYPosition = top
            if (calculatedYPosition > bottom) calculatedYPosition = bottom
        }
        // hideCallback runs at the start of every release animation, not only when the floater
        // hides.
        this.hideCallback.invoke()
        this.startPhysicsAnimation(calculatedXPosition, calculatedYPosition)
        // Clearing the touch fields leaves no stale delta for the next touch.
        this.touchEventX = 0F
        this.touchEventY = 0F
        this.touchDownEventX = 0F
        this.touchDownEventY = 0F
        this.isMoving = false
    }

    // Pooled message carrying the handler code in what, and TYPE_FIRST or TYPE_UPDATE in arg1.
    private fun newMessage(what: Int, arg1: Int): Message {
        val message = Message.obtain()
        message.what = what
        message.arg1 = arg1
        return message
    }

    // Cancels leftovers from the previous touch, then starts the 10 ms position loop and the 350
    // ms long-press timer.
    private fun onActionDown(event: MotionEvent) {
        this.longClickHandler.removeMessages(LONG_PRESSED)
        this.animationHandler.removeMessages(ANIMATION_IN_TOUCH)
        this.isMoving = false
        this.isCanceled = false
        this.isCloseVibrated = false
        // Enlarged while held; onActionUp restores the scale.
        this.floaterView.scaleX = 1.1F
        this.floaterView.scaleY = 1.1F
        // touchEventX equals this event's raw x, so the first delta is 0.
        this.touchEventX = event.rawX
        this.touchEventY = event.rawY
        // onDispatchTouchEvent has already stored this event's raw position, so this records the
        // touch-down point.
        this.touchDownEventX = this.touchEventRawX
        this.touchDownEventY = this.touchEventRawY
        // Saved so that a tap can put the floater back exactly where it was.
        this.floaterViewPrevX = this.floaterView.x
        this.floaterViewPrevY = this.floaterView.y
        // The tracker is null after a completed drag, so a new one is obtained; otherwise its old
        // samples are cleared.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain()
        } else {
            this.velocityTracker?.clear()
        }
        this.animationHandler.updateTouchPosition(touchDeltaX, touchDeltaY)
        this.animationHandler.sendAnimationMessage(ANIMATION_IN_TOUCH)
        // Moving does not cancel this timer, so holding a drag for 350 ms also counts as a long
        // press.
        this.longClickHandler.sendEmptyMessageDelayed(LONG_PRESSED, LONG_PRESS_TIMEOUT)
        this.addMovement(event)
    }

    // Moves inside the touch slop are ignored until the finger passes it on either axis; after
    // that every move is applied. Example: with a slop of 16, a finger 12 pixels from the down
    // point does nothing; at 20 pixels the 20-pixel delta is queued and isMoving stays set.
    private fun onActionMove(event: MotionEvent) {
        if (this.isMoving || (abs(this.touchEventRawX - this.touchDownEventX) >= this.threshold
                    || abs(this.touchEventRawY - this.touchDownEventY) >= this.threshold)
        ) {
            this.addMovement(event)
            this.isMoving = true

            // The callback gets the zone state on every applied move, while the vibration fires
            // only on entering the zone.
            this.landingCloseDropZone.invoke(this.isCloseDropZone())
            if (this.isCloseDropZone()) {
                if (this.isCloseVibrated.not()) {
                    this.requestVibrate()
                    this.isCloseVibrated = true
                }
            } else {
                this.isCloseVibrated = false
            }
            // The delta is queued for PositionHandler before touchEventX moves on, so each raw
            // pixel is added to the floater only once.
            this.animationHandler.updateTouchPosition(touchDeltaX, touchDeltaY)
            this.touchEventX = event.rawX
            this.touchEventY = event.rawY
        }
    }

    private fun onActionUp() {
        this.floaterView.scaleX = 1F
        this.floaterView.scaleY = 1F
        // Velocity in pixels per second, read by startPhysicsAnimation and the spring starts.
        velocityTracker?.computeCurrentVelocity(1000)
        // Stopping the position loop and the long-press timer first keeps them from moving the
        // floater or firing after release.
        this.animationHandler.removeMessages(ANIMATION_IN_TOUCH)
        this.longClickHandler.removeMessages(LONG_PRESSED)
        // With no drag past the slop, the touch counts as a tap unless it was cancelled or a long
        // press already fired. ACTION_CANCEL takes this path too.
        if (this.isMoving.not()) {
            // Puts the floater back at the position saved on ACTION_DOWN.
            this.floaterView.x = this.floaterViewPrevX
            this.floaterView.y = this.floaterViewPrevY
            if (this.isCanceled.not() && this.isLongPressed.not()) this.onClick()
            this.isLongPressed = false
        } else {
            // A drop on the close zone hides the floater only if the long press has fired;
            // otherwise it is thrown like any other drag. CENTER makes hide shrink it in place.
            if (this.isCloseDropZone() && this@CashButtonFloaterDragHelper.isLongPressed) {
                this.dragPosition = DragPosition.CENTER
                this.hide()
            } else {
                // moveTo runs while the tracker still holds this drag's velocity; the tracker is
                // released right after, and from that point the animations start updating the
                // view.
                this.moveTo(this.floaterView.x.toInt(), this.floaterView.y.toInt())
            }
            velocityTracker?.run {
                recycle()
                velocityTracker = null
            }
            this.touchActionUp.invoke()
            this.isLongPressed = false
        }
    }

    // Tap path: clears the touch positions the same way moveTo does, then reports the tap.
    private fun onClick() {
        this.touchEventX = 0F
        this.touchEventY = 0F
        this.touchDownEventX = 0F
        this.touchDownEventY = 0F
        this.actionCallback.invoke()
    }

    // Returning false for a hidden floater or with the overlay setting off hands the touch back to
    // the view's default handling; otherwise every event is consumed.
    private fun onDispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (this.floaterView.visibility != View.VISIBLE) return false
        if (this.useOverlayButton.not()) return false
        // Raw positions are stored before dispatch, because onActionDown and onActionMove read
        // them through the delta and slop fields.
        this.touchEventRawX = event.rawX
        this.touchEventRawY = event.rawY
        when (action) {            // 대부분 onTouchEvent를 구현하기위해서는 ACTION_DOWN에 true를 반환해줘야한다.
            MotionEvent.ACTION_DOWN -> this.onActionDown(event)
            MotionEvent.ACTION_MOVE -> {
                this.onActionMove(event)
                return true
            }
            // A cancelled gesture runs the release path with isCanceled set, so it can still end a
            // drag but never reports a tap.
            MotionEvent.ACTION_CANCEL -> {
                this.isCanceled = true
                this.onActionUp()
            }
            MotionEvent.ACTION_UP -> this.onActionUp()
            else -> return true
        }
        return true
    }

    // Run by LongPressHandler 350 ms after ACTION_DOWN unless the touch ended first.
    private fun onLongClick() {
        this.longPressActionCallback.invoke()
        this.requestVibrate()
        this.isLongPressed = true
    }

    // From Android O the effect-based vibrate call is used; below that, a plain 35 ms vibration.
    // Nothing happens if the service is not a Vibrator.
    private fun requestVibrate() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        (this.activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.run {
            vibrate(androidx.appcompat.view.FloaterVibration.longPressEffect())
        }
    } else {
        (this.activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.run {
            vibrate(VIBRATOR_DURATION)
        }
    }

    // Skipped while the floater is not visible.
    private fun animateButtonAlpha(alpha: Float) {
        if (this.isShow()) this.floaterView.animate().setDuration(200).alpha(alpha).start()
    }

    // Builds both limit rects from the real display size minus the system bars, then passes the
    // metrics width and the metrics height less the status bar to the callback.
    private fun setScreenSize(callback: (Int, Int) -> Unit) = Point().run {
        // 실제 화면 크기 가져오기
        activity.windowManager.defaultDisplay.getRealSize(this)

        // 상태바 높이 계산
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Status bar height comes from the system dimen, or 0 if that resource is not found.
        val statusBarSize = if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else 0

        // Translucent 상태바 확인
        val typedValue = TypedValue()
        activity.theme.resolveAttribute(
            android.R.attr.windowTranslucentStatus, typedValue, false
        )
        // The translucent-status attribute counts as set when its data is -1. Then the floater's
        // top limit sits below the status bar, and the status bar is not subtracted from the
        // usable height.
        val useTranslateStatusBar = typedValue.data == -1
        val topPositionSize = if (useTranslateStatusBar) statusBarSize else 0

        // 화면 크기 차이 계산
        val deltaHeight = this.y - this@CashButtonFloaterDragHelper.screenHeight

        // Navigation Bar 높이 계산
        val navigationHeightResId = activity.resources.getIdentifier(
            "navigation_bar_height", "dimen", "android"
        )
        val navigationBarHeight = if (navigationHeightResId > 0) {
            activity.resources.getDimensionPixelSize(navigationHeightResId)
        } else 0

        // 사용 가능한 높이 계산
        val useScreenHeight =
            this.y - navigationBarHeight - (if (useTranslateStatusBar) 0 else statusBarSize)

        LogTracer.i {
            "$NAME -> setScreenSize = originHeight : ${this.y} != $screenHeight " +
                    "useableHeight : $useScreenHeight, bottomPosition : $deltaHeight != " +
                    "$navigationBarHeight " +
                    "topPositionSize : $topPositionSize useTranslateStatusBar: $useTranslateStatusBar"
        }

        // 이동 가능한 제한 영역 설정
        moveLimitRect.set(0, topPositionSize, screenWidth, useScreenHeight)
        // Example: a real height of 2400, a 126-pixel navigation bar and a non-translucent
        // 63-pixel status bar give a usable height of 2211. A 150-pixel floater's top may then
        // range from 0 to 2061 and, on a 1080-wide screen, its left from 0 to 930.
        positionLimitRect.set(
            0,
            topPositionSize,
            screenWidth - floaterWidth,
            useScreenHeight - floaterHeight
        )

        // This height comes from the display metrics, not from the real size used for the rects.
        callback.invoke(screenWidth, (this@CashButtonFloaterDragHelper.screenHeight)-statusBarSize)
    }


    // The fling runs on a detached FloatValueHolder and clampFlingX copies it to the view; its
    // range is positionLimitRect widened by xMargin on both sides.
    private fun startFlingAnimationX(startXVelocity: Float) {
        val target = this.floaterView

        val flingAnimation =
            FlingAnimation(FloatValueHolder()).apply {
                setFriction(FLING_FRICTION)
                setStartVelocity(startXVelocity)
                setMinValue(this@CashButtonFloaterDragHelper.positionLimitRect.left.toFloat() - xMargin)
                setMaxValue(
                    this@CashButtonFloaterDragHelper.positionLimitRect.right.toFloat() + xMargin
                )
                setStartValue(target.x)
            }
        flingAnimation.setFriction(FLING_FRICTION)
        flingAnimation.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS)
        flingAnimation.addUpdateListener { _, value, velocity ->
            this.clampFlingX(flingAnimation, value, velocity)
        }
        // The end listener snaps to an edge through flingXEnd.
        flingAnimation.addEndListener { _, _, _, _ -> this.flingXEnd(flingAnimation, canceled = false, value = 0F, velocity = 0F) }
        flingAnimation.start()
    }

    // Applies values only after onActionUp has nulled the tracker, and keeps each value within the
    // fling range.
    private fun clampFlingX(animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        if (this.floaterView.x != value && this.velocityTracker == null) {
            var calculatedXPosition = value

            if (calculatedXPosition < this.positionLimitRect.left.toFloat() - xMargin) calculatedXPosition =
                this@CashButtonFloaterDragHelper.positionLimitRect.left.toFloat() - xMargin
            else if (calculatedXPosition > this.positionLimitRect.right.toFloat() + xMargin) calculatedXPosition =
                this@CashButtonFloaterDragHelper.positionLimitRect.right.toFloat() + xMargin

            this.floaterView.x = calculatedXPosition
        }
    }

    private fun startFlingAnimationY(startYVelocity: Float) {
        val target = this.floaterView
        // The start y is captured for clampFlingY, which mirrors each value around it.
        val y = target.y

        val flingAnimation = FlingAnimation(FloatValueHolder()).apply {
            setFriction(FLING_FRICTION)
            setStartVelocity(startYVelocity)
            setMinValue(this@CashButtonFloaterDragHelper.positionLimitRect.top.toFloat() - yMargin)
            setMaxValue(
                this@CashButtonFloaterDragHelper.positionLimitRect.bottom.toFloat() + yMargin
            )
            setStartValue(y)
        }
        flingAnimation.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS)
        flingAnimation.addUpdateListener { _, value, velocity ->
            this.clampFlingY(
                y,
                flingAnimation,
                value,
                velocity
            )
        }
        flingAnimation.addEndListener { _, _, _, _ ->
            this.flingYEnd(
                flingAnimation,
                canceled = false,
                value = 0F,
                velocity = 0F
            )
        }
        flingAnimation.start()
    }

    // Y 축은 속도를 반전해 시작하므로 시작 위치를 기준으로 값을 뒤집는다.
    private fun clampFlingY(startY: Float, animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        if (this.floaterView.y != value && this.velocityTracker == null) {
            // Mirroring around the start undoes the negated velocity: starting at 800 with the
            // value fallen to 700 places the view at 900, in the direction the finger was moving.
            val yValue = startY - value + startY
            var calculatedYPosition = yValue

            if (calculatedYPosition < positionLimitRect.top.toFloat() - yMargin)
                calculatedYPosition = positionLimitRect.top.toFloat() - yMargin
            else if (calculatedYPosition > positionLimitRect.bottom.toFloat() + yMargin)
                calculatedYPosition = positionLimitRect.bottom.toFloat() + yMargin

            this.floaterView.y = calculatedYPosition
        }
    }

    // Picks an animation per axis: a fling when the floater is inside the limits, otherwise a
    // spring to the clamped target. Nothing starts if the tracker is already null.
    private fun startPhysicsAnimation(xPosition: Int, yPosition: Int) {
        this.velocityTracker?.run {
            // X 축 움직임 처리
            if (this@CashButtonFloaterDragHelper.floaterView.x < this@CashButtonFloaterDragHelper.positionLimitRect.right - xMargin
                && this@CashButtonFloaterDragHelper.floaterView.x > this@CashButtonFloaterDragHelper.positionLimitRect.left + xMargin
            ) {
                // Example: x limits 0..930 with xMargin 15 fling only for x strictly between 15
                // and 915; at x 10 the floater springs to the clamped target instead.
                val xVelocity = this.getXVelocity()
                val maxVelocity = this@CashButtonFloaterDragHelper.maxVelocity
                // Clamped to plus or minus maxVelocity; with a cap of 1000, a speed of -2500
                // starts the fling at -1000.
                val clampedVelocity = when {
                    xVelocity < -maxVelocity -> -maxVelocity
                    xVelocity > maxVelocity -> maxVelocity
                    else -> xVelocity
                }
                this@CashButtonFloaterDragHelper.startFlingAnimationX(clampedVelocity)
            } else {
                this@CashButtonFloaterDragHelper.startSpringAnimationX(xPosition)
            }

            // Y 축 움직임 처리
            val isInYBounds = this@CashButtonFloaterDragHelper.floaterView.y < this@CashButtonFloaterDragHelper.positionLimitRect.bottom
                    && this@CashButtonFloaterDragHelper.floaterView.y > this@CashButtonFloaterDragHelper.positionLimitRect.top

            // Y uses the plain limits without the margin; the velocity goes in negated and
            // clampFlingY mirrors it back.
            if (isInYBounds) {
                val yVelocity = this.getYVelocity()
                val maxVelocity = this@CashButtonFloaterDragHelper.maxVelocity
                val clampedVelocity = when {
                    yVelocity < -maxVelocity -> -maxVelocity
                    yVelocity > maxVelocity -> maxVelocity
                    else -> yVelocity
                }
                this@CashButtonFloaterDragHelper.startFlingAnimationY(-clampedVelocity)
            } else {
                this@CashButtonFloaterDragHelper.startSpringAnimationY(yPosition)
            }
        }
    }

    // Springs from the view's x to the target, starting with the tracker's x speed, or 0 once the
    // tracker is gone; a damping ratio of 0.5 lets it overshoot before settling.
    private fun startSpringAnimationX(xPosition: Int) {
        val startVelocity = this.velocityTracker?.getXVelocity() ?: 0F
        val springForce = SpringForce(xPosition.toFloat())
        springForce.setDampingRatio(SPRING_DAMPING_RATIO)
        springForce.setStiffness(SPRING_STIFFNESS)
        val springAnimation = SpringAnimation(FloatValueHolder())
        springAnimation.setStartVelocity(startVelocity)
        springAnimation.setStartValue(this@CashButtonFloaterDragHelper.floaterView.x)
        springAnimation.setSpring(springForce)
        springAnimation.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS)
        springAnimation.addUpdateListener { animation, value, velocity ->
            this.clampSpringX(
                animation,
                value,
                velocity
            )
        }
        springAnimation.addEndListener { _, _, _, _ ->
            this.springXEnd(
                springAnimation,
                canceled = false,
                value = 0F,
                velocity = 0F
            )
        }
        springAnimation.start()
    }

    // Same rule as the fling updates: the view follows only while no tracker exists.
    private fun clampSpringX(animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        if (this.floaterView.x != value && this.velocityTracker == null) {
            this.floaterView.x = value
        }
    }

    // The Y spring is stiffer and more damped (200 and 0.75) than the X one, so it overshoots
    // less.
    private fun startSpringAnimationY(yPosition: Int) {
        val startVelocity = this.velocityTracker?.getYVelocity() ?: 0F
        val springForce = SpringForce(yPosition.toFloat())
        springForce.setDampingRatio(0.75F)
        springForce.setStiffness(200F)
        val springAnimation = SpringAnimation(FloatValueHolder())
        springAnimation.setStartVelocity(startVelocity)
        springAnimation.setStartValue(this.floaterView.y)
        springAnimation.setSpring(springForce)
        springAnimation.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS)
        springAnimation.addUpdateListener { animation, value, velocity ->
            this@CashButtonFloaterDragHelper.applySpringY(
                animation,
                value,
                velocity
            )
        }
        springAnimation.addEndListener { _, _, _, _ ->
            this@CashButtonFloaterDragHelper.springYEnd(
                springAnimation,
                canceled = false,
                value = 0F,
                velocity = 0F
            )
        }
        springAnimation.start()
    }

    private fun applySpringY(animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        if (this.floaterView.y != value && this.velocityTracker == null) {
            this.floaterView.y = value
        }
    }


    // Snapping needs real screen metrics; with a zero size it only logs. Otherwise the snap is
    // posted to the view's message queue.
    private fun updateDragPosition() {
        if (this.screenWidth == 0 || this.screenHeight == 0) {
            LogTracer.i { "$NAME -> updateDragPosition -> screenWidth == 0 || screenHeight == 0" }
        } else {
            this.floaterView.post(this::applyDragPosition)
        }
    }

    // Classifies the floater as at the left edge, the right edge or the centre, using a quarter of
    // its measured width as the detection band. An edge floater is then animated so that xMargin
    // of it hangs off screen.
    private fun applyDragPosition() {
        val alignmentDetectionMargin = this@CashButtonFloaterDragHelper.floaterView.measuredWidth / 4

        this.dragPosition = when {
            // Example: a 160-wide floater gives a band of 40; x 30 is LEFT_EDGE, and with a
            // moveLimitRect right of 1080, a right edge at 1040 or more is RIGHT_EDGE.
            this@CashButtonFloaterDragHelper.floaterView.x <= alignmentDetectionMargin -> DragPosition.LEFT_EDGE
            this@CashButtonFloaterDragHelper.floaterView.run {
                x + width >= (this@CashButtonFloaterDragHelper.moveLimitRect.right - alignmentDetectionMargin)
            } -> DragPosition.RIGHT_EDGE
            else -> DragPosition.CENTER
        }

        // The right-edge target places the floater xMargin past positionLimitRect.right, matching
        // -xMargin on the left; e.g. a right of 930 with xMargin 15 gives 945.
        val edgeMargin = (this@CashButtonFloaterDragHelper.positionLimitRect.right + xMargin).toFloat()
        val destinationXPosition = when {
            this@CashButtonFloaterDragHelper.dragPosition != DragPosition.CENTER -> {
                if (this@CashButtonFloaterDragHelper.dragPosition == DragPosition.LEFT_EDGE) -xMargin.toFloat() else edgeMargin
            }
            else -> {
                this@CashButtonFloaterDragHelper.floaterView.x
            }
        }

        // Y is kept between 0 and the bottom limit plus xMargin; a CENTER floater keeps its x.
        val bottomLimit = (this@CashButtonFloaterDragHelper.positionLimitRect.bottom + xMargin).toFloat()
        val destinationYPosition = when {
            this@CashButtonFloaterDragHelper.floaterView.y < 0 -> 0F
            this@CashButtonFloaterDragHelper.floaterView.y > bottomLimit -> bottomLimit
            else -> this@CashButtonFloaterDragHelper.floaterView.y
        }

        LogTracer.i { "$NAME -> updateDragPosition(${this@CashButtonFloaterDragHelper.dragPosition}) -> x : ${this@CashButtonFloaterDragHelper.floaterView.x} -> $destinationXPosition \\ y : ${this@CashButtonFloaterDragHelper.floaterView.y} -> $destinationYPosition" }
        // If starting the property animation throws, the floater jumps straight to the target.
        try {
            this@CashButtonFloaterDragHelper
                .floaterView.animate()
                .y(destinationYPosition)
                .x(destinationXPosition)
                .setDuration(100L)
                .withEndAction { this@CashButtonFloaterDragHelper.clampAfterDrag(edgeMargin) }
                .start()
        } catch (e: Exception) {
            this@CashButtonFloaterDragHelper.floaterView.x = destinationXPosition
            this@CashButtonFloaterDragHelper.floaterView.y = destinationYPosition
        }
    }

    // After the snap, a floater over the close zone reports its position again. One still past the
    // right target, or more than its width off the left side, is snapped once more.
    private fun clampAfterDrag(xMargin: Float) {
        if (this.isCloseDropZone()) {
            this.animationEndCallback()
        }
        when {
            this.floaterView.x > xMargin -> this.updateDragPosition()
            this.floaterView.x < -floaterWidth -> this.updateDragPosition()
        }
    }

    // Edge floaters slide fully off their side at full scale; a centred one shrinks to zero in
    // place. All fade out over 100 ms, and nothing happens unless the view is visible.
    fun hide(hideCallback: () -> Unit = {}) {

        // Cancels any running property animation; one cancelled this way skips its end action, so
        // a pending snap cannot move the floater while it hides.
        this.floaterView.animate().cancel()

        val destinationXPosition = when (this@CashButtonFloaterDragHelper.dragPosition) {
            DragPosition.LEFT_EDGE -> -this.floaterView.width
            // Example: a positionLimitRect right of 930 plus a width of 150 sends the floater to x
            // 1080, the edge of a 1080-wide screen.
            DragPosition.RIGHT_EDGE -> this.positionLimitRect.right + this.floaterView.width
            else -> {
                this.floaterView.x
            }
        }

        val destinationScaleRatio =
            if (this@CashButtonFloaterDragHelper.dragPosition != DragPosition.CENTER) 1F else 0F

        LogTracer.i { "$NAME -> hide -> x : ${this@CashButtonFloaterDragHelper.floaterViewPrevX} x : $destinationXPosition , y ${this@CashButtonFloaterDragHelper.floaterViewPrevY}" }
        if (this.floaterView.visibility == View.VISIBLE) {
            val animation = this.floaterView.animate()
            animation.withEndAction { this@CashButtonFloaterDragHelper.runHideCallback(hideCallback) }
                .scaleY(destinationScaleRatio)
                .scaleX(destinationScaleRatio)
                .alpha(0F)
                .x(destinationXPosition.toFloat())
                .setDuration(100L)
                .withEndAction { this@CashButtonFloaterDragHelper.hideAndLog(hideCallback, destinationXPosition) }
                .start()
        }
    }

    // Stores the floater size, registers the click listener and computes the limits; the callback
    // receives the screen size from setScreenSize.
    fun initialize(
        floaterWidth: Int,
        floaterHeight: Int,
        callback: (screenWidth: Int, screenHeight: Int) -> Unit
    ) {
        this.floaterWidth = floaterWidth
        this.floaterHeight = floaterHeight
        this.floaterView.setOnClickListener(::onFloaterClick)
        this.setScreenSize(callback)
    }

    fun isShow(): Boolean = this.floaterView.visibility == View.VISIBLE

    // The fade starts 50 ms later and is skipped if the floater is hidden by then.
    fun setButtonAlpha(alpha: Float) {
        this.floaterView.postDelayed({ this@CashButtonFloaterDragHelper.animateButtonAlpha(alpha) },50)
    }

    // Only stores the position; it takes effect the next time show runs with animation.
    fun setStartPosition(x: Float, y: Float) {
        LogTracer.i { "$NAME -> setStartPosition -> $x, $y" }
        this.floaterViewPrevX = x
        this.floaterViewPrevY = y
    }

    // Recomputes the limits first, so changes to the bars or screen size are picked up, then posts
    // the display step to the view's queue.
    fun show(
        destinationAlpha: Float = 1F,
        isAnimation: Boolean = true,
        showCallback: () -> Unit = {}
    ) {
        this.setScreenSize { _, _ ->
            this@CashButtonFloaterDragHelper.floaterView.post {
                showFloater(isAnimation, destinationAlpha, showCallback)
            }
        }
    }

    // Animated path: restores the saved position, makes the view visible and fades it to
    // destinationAlpha, then snaps it to an edge and runs the callback. The other path sets the
    // same state at once but does not apply the saved position.
    private fun showFloater(isAnimation: Boolean, destinationAlpha: Float, callback: () -> Unit) {
        if (isAnimation) {
            LogTracer.i { "$NAME -> show -> x : ${this@CashButtonFloaterDragHelper.floaterViewPrevX} y : ${this@CashButtonFloaterDragHelper.floaterViewPrevY} ${this@CashButtonFloaterDragHelper.floaterView.alpha} $isAnimation" }
            // -999 means nothing is saved, so the current coordinates become the saved ones.
            if (this@CashButtonFloaterDragHelper.floaterViewPrevX == -999.0f) this@CashButtonFloaterDragHelper.floaterViewPrevX =
                this@CashButtonFloaterDragHelper.floaterView.x
            if (this@CashButtonFloaterDragHelper.floaterViewPrevY == -999.0f) this@CashButtonFloaterDragHelper.floaterViewPrevY =
                this@CashButtonFloaterDragHelper.floaterView.y
            this@CashButtonFloaterDragHelper.floaterView.x = this@CashButtonFloaterDragHelper.floaterViewPrevX
            this@CashButtonFloaterDragHelper.floaterView.y = this@CashButtonFloaterDragHelper.floaterViewPrevY
            this@CashButtonFloaterDragHelper.floaterView.visibility = View.VISIBLE
            try {
                // Cancels a running hide so that its end action cannot mark the view GONE again.
                this@CashButtonFloaterDragHelper.floaterView.animate().cancel()
                this@CashButtonFloaterDragHelper.floaterView.animate()
                    .scaleY(1F)
                    .scaleX(1F)
                    .alpha(destinationAlpha)
                    .withEndAction {
                        this@CashButtonFloaterDragHelper.updateDragPosition()
                        callback.invoke()
                    }
                    .setDuration(100L)
                    .start()
            } catch (e: Exception) {
            }
        } else {
            this@CashButtonFloaterDragHelper.floaterView.scaleX = 1F
            this@CashButtonFloaterDragHelper.floaterView.scaleY = 1F
            this@CashButtonFloaterDragHelper.floaterView.alpha = destinationAlpha
            this@CashButtonFloaterDragHelper.floaterView.visibility = View.VISIBLE
            this@CashButtonFloaterDragHelper.updateDragPosition()
            callback.invoke()
        }
    }

    // Main-thread loop that, while a finger is down, moves the floater every 10 ms by the deltas
    // queued since the last tick. It holds the view weakly and stops rescheduling once the view is
    // collected.
    @SuppressLint("HandlerLeak")
    inner class PositionHandler(floatingView: View) : Handler(Looper.getMainLooper()) {
        private val mFloatingView: WeakReference<View> = WeakReference(floatingView)
        private var mStartTime: Long = 0L
        private var mTouchPositionX: Float = 0F
        private var mTouchPositionY: Float = 0F
        private var mIsChangeState: Boolean = false
        private var mStartX: Float = 0F
        private var mStartY: Float = 0F
        private var mStartedCode: Int = 0

        override fun handleMessage(msg: Message) {
            val floatingView = this.mFloatingView.get() ?: run {
                this.removeMessages(ANIMATION_IN_TOUCH)
                return
            }
            val code = msg.what
            val type = msg.arg1
            // A TYPE_FIRST message starts a new run and clears the queued deltas; later ticks are
            // TYPE_UPDATE.
            if (this.mIsChangeState || type == TYPE_FIRST) {
                this.mStartTime = if (this.mIsChangeState) SystemClock.uptimeMillis() else 0L
                this.mStartX = this@CashButtonFloaterDragHelper.floaterViewPrevX
                this.mStartY = this@CashButtonFloaterDragHelper.floaterViewPrevY
                this.mStartedCode = code
                this.mIsChangeState = false
                // Moves left over from the previous touch are dropped.
                this.mTouchPositionX = 0F
                this.mTouchPositionY = 0F
            }

            // Each tick applies the moves gathered since the previous tick once, then clears them
            // until updateTouchPosition adds the next move.
            floatingView.x = floatingView.x + this.mTouchPositionX
            floatingView.y = floatingView.y + this.mTouchPositionY
            this.mTouchPositionX = 0F
            this.mTouchPositionY = 0F

            // Reschedules itself with the same code until onActionDown or onActionUp removes the
            // ANIMATION_IN_TOUCH messages.
            val message = this@CashButtonFloaterDragHelper.newMessage(code, TYPE_UPDATE)
            sendMessageAtTime(message, SystemClock.uptimeMillis() + ANIMATION_REFRESH_TIME_MILLIS)
        }

        /**
         * Refuses any message, including the reschedule, once the view is gone.
         */
        override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean =
            if (this.mFloatingView.get() == null) false else super.sendMessageAtTime(msg, uptimeMillis)

        /**
         * Starts the loop with TYPE_FIRST; the argument becomes the message code.
         */
        fun sendAnimationMessage(offsetResId: Int) {
            this.sendMessage(this@CashButtonFloaterDragHelper.newMessage(offsetResId, TYPE_FIRST))
        }

        fun updateTouchPosition(touchDeltaX: Float, touchDeltaY: Float) {
            // Added up: several moves can arrive between two ticks.
            this.mTouchPositionX += touchDeltaX
            this.mTouchPositionY += touchDeltaY
        }
    }

    // Any message it receives triggers onLongClick; only LONG_PRESSED is posted to it, and that
    // message is removed on each new touch and on release.
    class LongPressHandler(private val dragHelper: CashButtonFloaterDragHelper) :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            dragHelper.onLongClick()
        }
    }

    // The static wrappers take the helper as their first argument; the touch wrapper returns false
    // for a null event.
    companion object {
        @JvmStatic
        fun onFloaterClick(helper: CashButtonFloaterDragHelper, view: View?) = helper.onFloaterClick(view)

        @JvmStatic
        fun onFloaterTouch(helper: CashButtonFloaterDragHelper, view: View, event: MotionEvent?): Boolean =
            event != null && helper.onFloaterTouch(view, event)

        /**
         * Delay before a held touch counts as a long press.
         */
        const val LONG_PRESS_TIMEOUT: Long = 350L
        const val NAME = "OverlayCashButton#DragHelper"
        /**
         * ANIMATION_IN_TOUCH and LONG_PRESSED are the message codes of the two handlers;
         * TYPE_FIRST and TYPE_UPDATE go in arg1 of the position messages.
         */
        const val ANIMATION_IN_TOUCH = 1
        const val LONG_PRESSED = 0
        const val VIBRATOR_DURATION = 35L

        const val TYPE_FIRST = 1
        const val TYPE_UPDATE = 2

        /**
         * Tick period of the position loop while touching.
         */
        const val ANIMATION_REFRESH_TIME_MILLIS = 10L

        const val CURRENT_VELOCITY_UNITS = 1000
        /**
         * The system maximum fling velocity is divided by this to get maxVelocity.
         */
        const val MAX_VELOCITY_SCALE_DOWN_VALUE = 8F
        const val FLING_FRICTION = 1.7F

        /**
         * Spring settings for the X axis only; the Y spring sets its own values.
         */
        const val SPRING_STIFFNESS = 150F
        const val SPRING_DAMPING_RATIO = 0.5F
    }
}
