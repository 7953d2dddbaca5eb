/*
 * Opens the system notification-listener settings for this app's NotificationListener through the
 * activity's capture launcher, picking the intent by platform version.
 */
package kr.co.allabex.allabex.ui.help.settings

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import kr.co.allabex.allabex.receiver.NotificationListener

internal class NotificationSettingsLauncher(private val activity: ServiceSettingsActivity) : () -> Unit {
    override fun invoke() {
        // From Android 11 (R) the detail screen for a single listener is used, which takes the
        // component flattened to package/class form.
        val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS)
                .putExtra(Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME,
                        ComponentName(activity.packageName, NotificationListener::class.java.name).flattenToString())
        } else {
            // Earlier versions get the general listener list, with the same package/class string
            // put under the fragment-args key both directly and inside a Bundle.
            val extra = "${activity.packageName}/${NotificationListener::class.java.name}"
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    .putExtra(":settings:fragment_args_key", extra)
                    .putExtra(":settings:show_fragment_args",
                            Bundle().also { it.putString(":settings:fragment_args_key", extra) })
        }
        activity.captureLauncher.launch(intent)
    }
}
