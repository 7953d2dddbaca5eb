/*
 * An AppCompatTextView whose companion sets its text from a ValueAnimator frame, formatting an Int
 * value with grouping separators.
 */
package com.zenrovel.sdk.cashbutton.core.widget.ticker

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text view for balances; an animator can roll its number (onTickerAnimationUpdate). */
class TickerView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    companion object {
        /**
         * Values that are not Int, such as Float, are ignored; 1234567 becomes "1,234,567" in a
         * comma-grouping locale.
         */
        @JvmStatic
        fun onTickerAnimationUpdate(view: TickerView, animator: ValueAnimator) {
            (animator.animatedValue as? Int)?.let { view.text = String.format("%,d", it) }
        }
    }
}
