/*
 * Launches the given intent through the profileImageLauncher of ProfileInfoActivity.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.Intent

class ProfileInfoLaunchFunction(private val activity: ProfileInfoActivity) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        activity.profileImageLauncher.launch(intent)
    }
}
