/*
 * Shared ValueAnimator update listener whose kind picks the handler: 0 passes the animator to the
 * RandomRewardPopupView handler, 1 to the View bottom-in handler, and any other value writes the
 * animated number into a TextValueAnimator's TextView. The type argument must match the kind, or
 * its cast throws.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.animation.ValueAnimator
import android.view.View
import com.zenrovel.sdk.cashbutton.support.AnimationExtension
import kr.co.allabex.allabex.utils.TextValueAnimator
import timber.log.Timber
import java.text.NumberFormat

// kind selects which update handler receives the animator
class AnimatorUpdateDispatcher(
    val type: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> RandomRewardPopupView.onPopupAnimationUpdate(type as RandomRewardPopupView, animation)
            1 -> {
                AnimationExtension.onBottomInUpdate(type as View, animation)
            }
            else -> {
                // The animated value is rounded to a whole number: 1234.6 becomes "1235", and with
                // a US default locale NumberFormat then turns it into "1,235".
                var value = "%.0f".format(animation.animatedValue.toString().toFloat())
                try {
                    value = NumberFormat.getNumberInstance().format(value.toLong())
                } catch (e: Exception) {
                    // If the rounded string cannot be parsed as a Long, the error is logged and
                    // the ungrouped string is shown as it is.
                    Timber.e(e)
                }
                (type as TextValueAnimator).textView.text = value
            }
        }

    }
}
