/*
 * Invoked with the placeholder button's position after the user confirms consent. It caches
 * consent locally, then launches the real button or floating button at that position while keeping
 * the overlay flag of the original option. Any other launch type launches nothing, although the
 * consent flag is still stored.
 */
package com.zenrovel.sdk.cashbutton.builder

import android.app.Activity
import android.graphics.PointF
import com.zenrovel.sdk.cashbutton.launcher.entity.ButtonOption
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class ConsentConfirmPosition(
    private val launchButtonType: LaunchButtonType,
    private val builder: ChannelingBuilder<*>,
    private val ownerActivity: Activity,
    private val option: ButtonOption,
) : (PointF) -> Unit {
    override fun invoke(position: PointF) {
        LogTracer.i("ChannelingBuilder", DummyReleaseLog)
        // Stored before launching, so the launch and any later launch calls skip the server
        // consent check.
        PrefRepository.Account.allowUserInfoConsent = true
        when (launchButtonType) {
            LaunchButtonType.BUTTON -> builder.requestLaunchButton(
                ownerActivity,
                ButtonOption(option.useOverlay, position.x, position.y)
            )
            LaunchButtonType.FLOATER -> builder.requestLaunchFloating(
                ownerActivity,
                ButtonOption(option.useOverlay, position.x, position.y)
            )
            else -> {}
        }
    }
}
