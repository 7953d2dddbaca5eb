/*
 * Launches the given intent through the permissionSettingsLauncher of ProfileInfoActivity.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.Intent

class ProfileInfoAltLaunchFunction(private val activity: ProfileInfoActivity) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        activity.permissionSettingsLauncher.launch(intent)
    }
}
