/*
 * Launcher splash. It installs the AndroidX splash screen before super.onCreate, then keeps it
 * visible through KeepVisibleCondition while the shared startup flow runs.
 */
package kr.co.allabex.allabex.ui.splash

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class StartActivity : BaseSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition(KeepVisibleCondition(this))
        startLoginFlow()
    }
}
