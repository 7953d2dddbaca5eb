package com.zenrovel.sdk.cashbutton.ui.cashmore.menu.item

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper

/** One entry of a menu list row: it dims while pressed and lands on its screen when tapped. */
internal class MainMenuListItem(context: Context, private val type: String, private val itemID: String = "") : LinearLayout(context) {

    fun onMenuClicked(context: Context, view: View?) {
        (context as? Activity)?.let { MainMenuHelper.landingTab(it, type, itemID) }
    }

    companion object {
        @JvmStatic
        fun onItemTouch(target: MainMenuListItem, view: View?, event: MotionEvent?): Boolean {
            target.alpha = when (event?.action) {
                MotionEvent.ACTION_DOWN -> 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 1f
                else -> target.alpha
            }
            return false
        }

        /** Bounces the menu icon with the animator's value. */
        @JvmStatic
        fun onMenuIconAnimationUpdate(view: ImageView, animator: ValueAnimator) {
            (animator.animatedValue as? Float)?.let {
                view.scaleX = it
                view.scaleY = it
            }
        }
    }
}
