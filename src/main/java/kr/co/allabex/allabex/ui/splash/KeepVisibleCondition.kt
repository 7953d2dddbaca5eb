/*
 * Links the AndroidX splash screen to StartActivity.keepSplashVisible. The splash stays on screen
 * while shouldKeepOnScreen returns true.
 */
package kr.co.allabex.allabex.ui.splash

import androidx.core.splashscreen.SplashScreen

class KeepVisibleCondition(
    private val activity: StartActivity
) : SplashScreen.KeepOnScreenCondition {

    override fun shouldKeepOnScreen(): Boolean {
        return activity.keepSplashVisible
    }
}
