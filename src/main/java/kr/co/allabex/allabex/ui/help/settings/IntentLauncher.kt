package kr.co.allabex.allabex.ui.help.settings

import android.content.Intent

/**
 * Launches whatever intent it is given through the capture result launcher.
 */
internal class IntentLauncher(private val activity: ServiceSettingsActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.captureLauncher.launch(intent)
    }
}
