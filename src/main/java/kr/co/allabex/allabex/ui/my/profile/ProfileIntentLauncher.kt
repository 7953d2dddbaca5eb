/*
 * Passes an intent to the profile screen's image launcher.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.Intent

class ProfileIntentLauncher(private val activity: ProfileInfoActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.profileImageLauncher.launch(intent)
    }
}
