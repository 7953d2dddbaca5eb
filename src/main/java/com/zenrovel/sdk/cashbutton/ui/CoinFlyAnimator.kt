/*
 * Plays a two-phase coin animation on a flying coin view and a text view, and separately delivers
 * a callback after a configured delay. requestFlyCoin hands off to animateFlyCoin, which on the UI
 * thread swaps the optional base coin for the flying coin and runs a rising set. When that set
 * ends, startEndAnimationSet runs a falling set, and resetCoinPosition then restores the base
 * coin. The same sixteen ObjectAnimator instances are reused by every run, and the sets currently
 * playing are kept in startAnimationSet and endAnimationSet so that cancel() can stop them before
 * a new run begins.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.support.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.support.PlatformExtension.toPX
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import java.lang.ref.WeakReference

/**
 * When baseCoinView is null, only the flying coin is shown or hidden, and every base-coin step is
 * skipped.
 */
internal class CoinFlyAnimator(private val activity: Activity, private val coinText: View, private val flyCoinView: View, private val baseCoinView: View? = null) {

    companion object {
        const val NAME = "CoinFlyAnimator"
    }

    private val weakActivity = WeakReference(activity)

    private val scaleValue = 1.0f
    private val maxScaleValue = 1.2f
    private val minScaleValue = 0.7f
    /**
     * Offsets are negated because a negative translationY moves a view up: the coin rises 45 above
     * its layout position and settles at 15, and the text rises 25 and settles at 15, all in units
     * returned by toPX.
     */
    private val yTopValue = 45.toPX * -1f
    private val yBottomValue = 15.toPX * -1f
    private val yTextTopValue = 25.toPX * -1f
    private val yTextBottomValue = 15.toPX * -1f

    private val animDuration = 350L

    /**
     * These are built once at construction and shared by all runs, so listeners attached to them
     * stay until they are removed; the AnimatorSet durations set below override their own.
     */
    private val animatorCoinUpMove = ObjectAnimator.ofFloat(flyCoinView, "translationY", 0f, yTopValue)
    private val animatorCoinDownMove = ObjectAnimator.ofFloat(flyCoinView, "translationY", yTopValue, yBottomValue)
    private val animatorCoinUpScaleX = ObjectAnimator.ofFloat(flyCoinView, "scaleX", scaleValue, maxScaleValue)
    private val animatorCoinDownScaleX = ObjectAnimator.ofFloat(flyCoinView, "scaleX", maxScaleValue, scaleValue)
    private val animatorCoinUpScaleY = ObjectAnimator.ofFloat(flyCoinView, "scaleY", scaleValue, maxScaleValue)
    private val animatorCoinDownScaleY = ObjectAnimator.ofFloat(flyCoinView, "scaleY", maxScaleValue, scaleValue)

    /**
     * Spinning 800 degrees on the way up and back to 0 on the way down leaves the coin face-on at
     * the end.
     */
    private val animatorCoinUpRotationX = ObjectAnimator.ofFloat(flyCoinView, "rotationX", 0f, 800f)
    private val animatorCoinDownRotationX = ObjectAnimator.ofFloat(flyCoinView, "rotationX", 800f, 0f)

    private val animatorCoinFlyTextTo = ObjectAnimator.ofFloat(coinText, "alpha", 1f, 0f)
    private val animatorCoinFlyTextFrom = ObjectAnimator.ofFloat(coinText, "alpha", 0f, 1f)
    private val animatorCoinFlyTextUp = ObjectAnimator.ofFloat(coinText, "translationY", 0f, yTextTopValue)
    private val animatorCoinFlyTextDown = ObjectAnimator.ofFloat(coinText, "translationY", yTextTopValue, yTextBottomValue)
    /**
     * The text grows from 0.7 to 1 while rising and shrinks back to 0.7 while falling.
     */
    private val animatorCoinFlyTextUpScaleX = ObjectAnimator.ofFloat(coinText, "scaleX", minScaleValue, scaleValue)
    private val animatorCoinFlyTextDownScaleX = ObjectAnimator.ofFloat(coinText, "scaleX", scaleValue, minScaleValue)
    private val animatorCoinFlyTextUpScaleY = ObjectAnimator.ofFloat(coinText, "scaleY", minScaleValue, scaleValue)
    private val animatorCoinFlyTextDownScaleY = ObjectAnimator.ofFloat(coinText, "scaleY", scaleValue, minScaleValue)

    private var startAnimationSet: AnimatorSet? = null
    private var endAnimationSet: AnimatorSet? = null

    /**
     * Animation and callback timing are independent: the timer below starts even when the activity
     * reference is cleared or posting fails (runCatching swallows that), so the callback fires
     * after animationInterval whether or not the coin moved.
     */
    private fun animateFlyCoin(callback: () -> Unit) {
        weakActivity.get()?.let { activity ->
            runCatching {
                activity.runOnUiThread {
                    // Stops any previous run and resets the coin, so a repeated request restarts
                    // from the bottom.
                    cancel()
                    baseCoinView?.toVisible(false)
                    flyCoinView.translationY = 0f
                    flyCoinView.toVisible(true)
                    // The set is built and started on a later pass of the view's message queue,
                    // after the visibility and translation changes above.
                    flyCoinView.post {
                        AnimatorSet().apply {
                            // 350 + 20 = 370 ms, which the set applies to every child.
                            duration = animDuration + 20
                            interpolator = DecelerateInterpolator()
                            playTogether(
                                animatorCoinUpMove,
                                animatorCoinUpScaleX,
                                animatorCoinUpScaleY,
                                animatorCoinUpRotationX,
                                animatorCoinFlyTextUp,
                                animatorCoinFlyTextFrom,
                                animatorCoinFlyTextUpScaleX,
                                animatorCoinFlyTextUpScaleY
                            )
                            addListener(object : AnimatorEventCallback() {
                                override fun onAnimationStart(animation: Animator) {
                                    super.onAnimationStart(animation)
                                    // Any sets still held in the fields at this point are stopped
                                    // and the coin is reset; the per-frame listener below re-shows
                                    // the flying coin afterwards.
                                    cancel()
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // cancelAnimationSet removes this listener before cancelling,
                                    // so a phase cancelled through cancel() does not start the down phase.
                                    startEndAnimationSet()
                                }
                            })
                            // The instance is shared, so the previous run's update listener is
                            // removed first to keep one listener per frame instead of one per run.
                            animatorCoinUpMove.removeAllUpdateListeners()
                            animatorCoinUpMove.addUpdateListener {
                                // Each frame re-asserts the flying state, undoing any
                                // resetCoinPosition that lands after the set has started.
                                if (flyCoinView.visibility != View.VISIBLE) {
                                    flyCoinView.toVisible(true)
                                }
                                if (baseCoinView != null && baseCoinView.visibility == View.VISIBLE) {
                                    baseCoinView.toVisible(false)
                                }
                            }
                            start()
                            // It is stored only after start(), so cancel() reaches this set from
                            // here on.
                            startAnimationSet = this
                        }
                    }
                }
            }
        }

        try {
            val animationInterval = AppConstants.Setting.App.buttonRefresh.animationInterval
            // Ticks every 10 ms only to hold intervalIsOver at false while the countdown runs.
            object : CountDownTimer(animationInterval, 10) {
                override fun onTick(millisUntilFinished: Long) {
                    intervalIsOver = false
                }

                override fun onFinish() {
                    // The callback runs before the flag returns to true, so a check inside it
                    // still sees the countdown value.
                    callback.invoke()
                    intervalIsOver = true
                }
            }.start()
        } catch (exception: Exception) {
            // If creating or starting the timer throws, the same delay is kept through the view's
            // queue, but intervalIsOver is never set to false on this path.
            flyCoinView.postDelayed({
                callback.invoke()
                intervalIsOver = true
            }, AppConstants.Setting.App.buttonRefresh.animationInterval)
        }
    }

    /**
     * Only a running set loses its listeners and is cancelled, so neither its next-phase nor its
     * reset-on-cancel listener fires. endAnimationSet is cleared whichever set was passed, and the
     * coin is reset for any non-null set, running or not.
     */
    private fun cancelAnimationSet(animationSet: AnimatorSet?) {
        animationSet?.let {
            if (animationSet.isRunning) {
                animationSet.removeAllListeners()
                animationSet.cancel()
                endAnimationSet = null
            }
            resetCoinPosition()
        }
    }

    internal fun startEndAnimationSet() {
        AnimatorSet().apply {
            // 350 × 0.8 = 280 ms, a faster fall than the 370 ms rise; no interpolator is set on
            // this set.
            duration = (animDuration * 0.8).toLong()
            playTogether(
                animatorCoinDownMove,
                animatorCoinDownScaleX,
                animatorCoinDownScaleY,
                animatorCoinDownRotationX,
                animatorCoinFlyTextTo,
                animatorCoinFlyTextDown,
                animatorCoinFlyTextDownScaleX,
                animatorCoinFlyTextDownScaleY,
            )
            // Ending or cancelling both put back the base coin and hide the flying one.
            addListener(object : AnimatorEventCallback() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    resetCoinPosition()
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    resetCoinPosition()
                }
            })
            // This removes the listener added to this shared instance on the previous run; a fresh
            // one is added after start(), so exactly one remains. It resets when the coin's fall
            // finishes, alongside the set's own reset.
            animatorCoinDownMove.removeAllListeners()
            start()
            animatorCoinDownMove.addListener(object : AnimatorEventCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    resetCoinPosition()
                }
            })
            // It is stored after start() so that cancel() can stop the fall.
            endAnimationSet = this
        }
    }

    /**
     * If the rising set was running, cancelling it nulls endAnimationSet, so the second call is a
     * no-op. The falling set is only cancelled when the rising set is idle.
     */
    fun cancel() {
        cancelAnimationSet(startAnimationSet)
        cancelAnimationSet(endAnimationSet)
    }

    /**
     * Checks every shared animator, so this is true during either phase and false once both have
     * finished or been cancelled.
     */
    fun isRunning(): Boolean {
        return animatorCoinUpMove.isRunning ||
            animatorCoinDownMove.isRunning ||
            animatorCoinUpScaleX.isRunning ||
            animatorCoinDownScaleX.isRunning ||
            animatorCoinUpScaleY.isRunning ||
            animatorCoinDownScaleY.isRunning ||
            animatorCoinUpRotationX.isRunning ||
            animatorCoinDownRotationX.isRunning ||
            animatorCoinFlyTextUp.isRunning ||
            animatorCoinFlyTextDown.isRunning ||
            animatorCoinFlyTextTo.isRunning ||
            animatorCoinFlyTextFrom.isRunning ||
            animatorCoinFlyTextUpScaleX.isRunning ||
            animatorCoinFlyTextDownScaleX.isRunning ||
            animatorCoinFlyTextUpScaleY.isRunning ||
            animatorCoinFlyTextDownScaleY.isRunning
    }

    /**
     * This is true until a countdown starts ticking, false while it ticks, and true again after
     * the callback.
     */
    var intervalIsOver = true

    /**
     * Each call restarts the animation and starts its own timer, so overlapping requests each
     * deliver their own callback.
     */
    fun requestFlyCoin(callback: () -> Unit) {
        animateFlyCoin(callback)
    }

    /**
     * Only translationY and visibility are restored; the coin's scale and rotation and the text's
     * alpha stay as last set until the next run's animators apply their start values.
     */
    fun resetCoinPosition() {
        //애니메이션 초기 포지션 리셋
        flyCoinView.translationY = 0f
        // 초기 코인 이미지 Visible 처리하고 애니메이션 이미지는 숨김 처리
        baseCoinView?.toVisible(true)
        flyCoinView.toVisible(false)
    }
}
