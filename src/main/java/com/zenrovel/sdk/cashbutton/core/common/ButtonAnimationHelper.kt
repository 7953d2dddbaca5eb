package com.zenrovel.sdk.cashbutton.core.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.zenrovel.sdk.cashbutton.support.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.support.ViewExtension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal object ButtonAnimationHelper {

    /*
    애니메이션 파라미터
    fromX: 애니메이션 지속 중 x축 기준으로 축소 및 확대할 타겟의 최초 크기 기준. (현재 배율)
    toX: 애니메이션 지속 중 x축 기준으로 전환될 타겟의 크기. (변경 배율)
    fromY: 애니메이션 지속 중 y축 기준으로 축소 및 확대할 타겟의 최초 크기 기준. (현재 배율)
    toY: 애니메이션 지속 중 y축 기준으로 전환될 타겟의 크기. (변경 배율)
    pivotXType: 애니매이션 시작 시 기준이 되는 x축의 시작점 설정. (Animation.ABSOLUTE, Animation.RELATIVE_TO_SELF, Animation.RELATIVE_TO_PARENT. 현재
    코드에서는 RELATIVE_TO_SELF를 사용하여 타겟의 좌상단 꼭지점으로부터 기준 설정.)
    pivotXValue: 애니메이션이 시작될 좌표.
    pivotYType: 애니매이션 시작 시 기준이 되는 y축의 시작점 설정. (Animation.ABSOLUTE, Animation.RELATIVE_TO_SELF, Animation.RELATIVE_TO_PARENT. 현재
    코드에서는 RELATIVE_TO_SELF를 사용하여 타겟의 좌상단 꼭지점으로부터 기준 설정.)
    pivotYValue: 애니메이션이 시작될 좌표.
    */
    private fun buttonAnimation(
        fromX: Float = 1.0f, toX: Float = 1.2f, fromY: Float = 1.0f, toY: Float = 1.2f,
        pivotXType: Int = Animation.RELATIVE_TO_SELF, pivotXValue: Float = 0.5f,
        pivotYType: Int = Animation.RELATIVE_TO_SELF, pivotYValue: Float = 0.5f
    ) = ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue).apply {
        // Grows to 1.2x in 50 ms, then REVERSE plays once more back to 1.0x, about 100 ms in all.
        // Pivot 0.5 RELATIVE_TO_SELF scales around the view's centre.
        duration = 50
        repeatCount = 1
        repeatMode = Animation.REVERSE
    }

    fun onClickAnimation(
        view: View?,
        callback: () -> Unit
    ) {
        when (view) {
            // With no view the callback runs immediately and no click listener is set.
            null -> {
                callback()
                LogTracer.e { "BoxButtonAnimationHelper --> onClickAnimation --> view: $view" }
            }
            else -> {
                // Only registers a click handler; for a non-null view the callback runs later,
                // after each click's animation ends.
                view.setOnClickWithDebounce {
                    // Cancels a running animation so a fast second click restarts from 1.0x.
                    view.clearAnimation()
                    view.requestLayout()
                    view.animation = buttonAnimation()
                    view.animation.setAnimationListener(object : AnimationEventCallback() {
                        override fun onAnimationEnd(animation: Animation) {
                            callback()
                        }
                    })
                    view.animation.start()
                }
            }
        }
    }
}
