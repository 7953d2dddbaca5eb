/*
 * Splash variant without the AndroidX splash screen API. It sets the splash layout and runs the
 * shared startup flow, so nothing here reads keepSplashVisible.
 */
package kr.co.allabex.allabex.ui.splash

import android.os.Bundle
import kr.co.allabex.allabex.R

class RestartActivity : BaseSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        startLoginFlow()
    }
}
