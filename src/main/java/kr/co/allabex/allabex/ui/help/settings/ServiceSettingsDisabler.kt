/*
 * No-argument callback that calls setNotiSearchMode(false) on the activity's view model.
 */
package kr.co.allabex.allabex.ui.help.settings

internal class ServiceSettingsDisabler(private val activity: ServiceSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setNotiSearchMode(false)
    }
}
