/*
 * Forwards each given intent to the activity's activityLauncher, so callers can start it without
 * holding the launcher.
 */
package kr.co.allabex.allabex.ui.main

import android.content.Intent

internal class PermissionLauncherAction(
    private val activity: PermissionAgreeActivity
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        activity.activityLauncher.launch(intent)
    }
}
